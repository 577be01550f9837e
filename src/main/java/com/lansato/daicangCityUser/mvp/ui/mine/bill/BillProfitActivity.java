/*
 * Shares the bill layout with BillActivity but not its code: it hides the balance and totals,
 * shows the withdraw row, and keeps three lists, each with its own adapter, switching which
 * adapter the RecyclerView shows. tab, pageIndex and month are shared by all three; getList picks
 * the presenter call by tab, and each reply callback first checks that its tab is still selected,
 * so a late reply for a tab the user has left is dropped. Page 1 is asked for again on a tab
 * change, a month change, a pull-down and every return to this screen through onRestart.
 */
package com.lansato.daicangCityUser.mvp.ui.mine.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.widget.DateTimeDialogYMD;
import com.lansato.daicangCityUser.di.component.DaggerBillProfitComponent;
import com.lansato.daicangCityUser.mvp.contract.BillProfitContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.BillProfitBean;
import com.lansato.daicangCityUser.mvp.model.entity.ProfitListData;
import com.lansato.daicangCityUser.mvp.model.entity.QingheListData;
import com.lansato.daicangCityUser.mvp.presenter.BillProfitPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.BillProfitAdapter;
import com.lansato.daicangCityUser.mvp.ui.adapter.ProfitListAdapter;
import com.lansato.daicangCityUser.mvp.ui.adapter.QingheListAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 收益账单: three lists of all time or of one month, ten per page: the profit account (收益明细,
 * every change of the balance), the profit shares (分润) and the qinghe rewards (庆贺金). From here
 * the user withdraws (WithdrawActivity) and reads the withdrawal records
 * (BillProfitWithdrawActivity).
 */
public class BillProfitActivity extends BaseActivity<BillProfitPresenter> implements BillProfitContract.View {

    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_tab_one)
    TextView tvTabOne;
    @BindView(R.id.tv_tab_two)
    TextView tvTabTwo;
    @BindView(R.id.tv_tab_three)
    TextView tvTabThree;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Rows of tab 0, filled by onProfitBillListSucc; the three lists keep their rows across tab
     * switches.
     */
    private final List<BillProfitBean> profitBills = new ArrayList<>();
    private final List<ProfitListData> profitShares = new ArrayList<>();
    private final List<QingheListData> qingheAwards = new ArrayList<>();
    private BillProfitAdapter profitBillAdapter;
    private ProfitListAdapter profitShareAdapter;
    private QingheListAdapter qingheAdapter;
    /** 0 profit account, 1 profit shares, 2 qinghe rewards. */
    private int tab;
    /**
     * One-based and shared by the three tabs; a tab switch sets it back to 1 through reload.
     */
    private int pageIndex = 1;
    /** "yyyy-MM", or "" for all time. */
    private String month = "";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBillProfitComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bill;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("收益账单");
        // activity_bill is the layout BillActivity also uses; these three views get no data on
        // this screen.
        findViewById(R.id.tv_balance).setVisibility(View.GONE);
        findViewById(R.id.tv_income).setVisibility(View.GONE);
        findViewById(R.id.tv_expend).setVisibility(View.GONE);
        findViewById(R.id.ll_withdraw).setVisibility(View.VISIBLE);
        tvTabOne.setText("收益明细");
        tvTabTwo.setText("分润");
        tvTabThree.setText("庆贺金");
        tvTabThree.setVisibility(View.VISIBLE);
        profitBillAdapter = new BillProfitAdapter(R.layout.item_bill, profitBills);
        profitShareAdapter = new ProfitListAdapter(R.layout.item_bill, profitShares);
        qingheAdapter = new QingheListAdapter(R.layout.item_bill, qingheAwards);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each adapter carries its own empty view for the same RecyclerView, so whichever adapter
        // is set shows it while its list is empty.
        profitBillAdapter.setEmptyView(R.layout.view_empty, recyclerView);
        profitShareAdapter.setEmptyView(R.layout.view_empty, recyclerView);
        qingheAdapter.setEmptyView(R.layout.view_empty, recyclerView);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Unlike BillActivity there is no amount to read again; only page 1 of the current
                // tab is asked for.
                reload();
            }
        });
        // Opens on the profit account, all time.
        selectTab(0);
    }

    /**
     * Back from withdrawing, the lists read the new figures.
     */
    @Override
    protected void onRestart() {
        // Runs on every return to this screen, including from the withdrawal records, and restarts
        // paging at 1 for the current tab and month.
        super.onRestart();
        reload();
    }

    @OnClick({R.id.tv_tab_one, R.id.tv_tab_two, R.id.tv_tab_three, R.id.tv_month, R.id.tv_month_all,
            R.id.btn_withdraw, R.id.btn_withdraw_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_one:
                selectTab(0);
                break;
            case R.id.tv_tab_two:
                selectTab(1);
                break;
            case R.id.tv_tab_three:
                selectTab(2);
                break;
            case R.id.tv_month:
                new DateTimeDialogYMD(this, (date, type) -> {
                    // Keeps year and month only, so the day picked is dropped; the tab is
                    // unchanged and paging restarts.
                    month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
                    tvMonth.setText(month);
                    reload();
                }, false, true, true).show();
                break;
            case R.id.tv_month_all:
                month = "";
                tvMonth.setText("全部时间");
                reload();
                break;
            case R.id.btn_withdraw:
                // WithdrawActivity is started with no result request; the new figures come in
                // through onRestart.
                ArmsUtils.startActivity(new Intent(this, WithdrawActivity.class));
                break;
            case R.id.btn_withdraw_record:
                ArmsUtils.startActivity(new Intent(this, BillProfitWithdrawActivity.class));
                break;
        }
    }

    private void selectTab(int which) {
        tab = which;
        tvTabOne.setTextColor(getResources().getColor(which == 0 ? R.color.trading_blue : R.color.tv_color_666));
        tvTabTwo.setTextColor(getResources().getColor(which == 1 ? R.color.trading_blue : R.color.tv_color_666));
        tvTabThree.setTextColor(getResources().getColor(which == 2 ? R.color.trading_blue : R.color.tv_color_666));
        // The adapter is swapped before the request, so the screen at once shows the rows this tab
        // held when it was last open, until page 1 replaces them.
        if (which == 0) {
            recyclerView.setAdapter(profitBillAdapter);
        } else if (which == 1) {
            recyclerView.setAdapter(profitShareAdapter);
        } else {
            recyclerView.setAdapter(qingheAdapter);
        }
        reload();
    }

    private void reload() {
        pageIndex = 1;
        getList();
    }

    private void getList() {
        if (tab == 0) {
            // Tab 0 takes page and size as numbers; tabs 1 and 2 take them as strings, and the
            // profit-share call takes one more argument, passed as "".
            mPresenter.getProfitBillList(pageIndex, 10, month);
        } else if (tab == 1) {
            mPresenter.listUserProfit(String.valueOf(pageIndex), "10", month, "");
        } else {
            mPresenter.selectUserAwardList(String.valueOf(pageIndex), "10", month);
        }
    }

    @Override
    public void onProfitBillListSucc(BaseData<List<BillProfitBean>> list) {
        // The tab may have changed while this request was out; its rows would then belong to a
        // list not on screen, so they are dropped.
        if (tab != 0) {
            return;
        }
        if (pageIndex == 1) {
            profitBills.clear();
        }
        // A null data still clears page 1 above, leaving the empty view.
        if (list.getData() != null) {
            profitBills.addAll(list.getData());
        }
        profitBillAdapter.notifyDataSetChanged();
        // getCount is the total number of rows: with 25, loading more stays on after page 1 (25 >
        // 10) and page 2 (25 > 20) and turns off after page 3 (25 > 30 fails).
        smartRefreshLayout.setEnableLoadMore(list.getCount() > pageIndex * 10);
    }

    @Override
    public void onProfitListSucc(List<ProfitListData> list) {
        if (tab != 1) {
            return;
        }
        if (pageIndex == 1) {
            profitShares.clear();
        }
        profitShares.addAll(list);
        profitShareAdapter.notifyDataSetChanged();
        // There is no total here, so a full page of ten keeps loading on: with exactly 20 rows,
        // page 2 returns 10 and leaves it on, and page 3 returns 0 and turns it off.
        smartRefreshLayout.setEnableLoadMore(list.size() >= 10);
    }

    @Override
    public void onQingheListSucc(List<QingheListData> list) {
        if (tab != 2) {
            return;
        }
        if (pageIndex == 1) {
            qingheAwards.clear();
        }
        qingheAwards.addAll(list);
        qingheAdapter.notifyDataSetChanged();
        // Same full-page rule as the profit shares.
        smartRefreshLayout.setEnableLoadMore(list.size() >= 10);
    }

    /**
     * Progress shows only in the refresh layout's header and footer.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops both animations, whichever one started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}

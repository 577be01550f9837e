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
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.app.widget.DateTimeDialogYMD;
import com.lansato.daicangCityUser.di.component.DaggerBillNectarComponent;
import com.lansato.daicangCityUser.mvp.contract.BillNectarContract;
import com.lansato.daicangCityUser.mvp.model.entity.BillMallBean;
import com.lansato.daicangCityUser.mvp.model.entity.CountBean;
import com.lansato.daicangCityUser.mvp.model.entity.NewBillmallBean;
import com.lansato.daicangCityUser.mvp.presenter.BillNectarPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.BillMallAdapter;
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
 * 花蜜账单: the nectar held, and the gains ("收入") or the payments ("支出") of all time or of one
 * month, ten per page. The nectar logs are those of type "HM" (花蜜; "HF" is pollen).
 */
public class BillNectarActivity extends BaseActivity<BillNectarPresenter> implements BillNectarContract.View {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_tab_one)
    TextView tvTabOne;
    @BindView(R.id.tv_tab_two)
    TextView tvTabTwo;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_expend)
    TextView tvExpend;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private final List<BillMallBean> mList = new ArrayList<>();
    private BillMallAdapter adapter;
    private int pageIndex = 1;
    /** "GAIN" or "PAY". */
    private String gainOrPay = "GAIN";
    /** "yyyy-MM", or "" for all time. */
    private String month = "";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBillNectarComponent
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
        setTitle("花蜜账单");
        adapter = new BillMallAdapter(R.layout.item_bill, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty, recyclerView);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getPollenOrNectarBillCount();
                reload();
            }
        });
        mPresenter.getPollenOrNectarBillCount();
        selectTab("GAIN");
    }

    @OnClick({R.id.tv_tab_one, R.id.tv_tab_two, R.id.tv_month, R.id.tv_month_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_one:
                selectTab("GAIN");
                break;
            case R.id.tv_tab_two:
                selectTab("PAY");
                break;
            case R.id.tv_month:
                new DateTimeDialogYMD(this, (date, type) -> {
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
        }
    }

    private void selectTab(String type) {
        gainOrPay = type;
        adapter.setInOrOut("GAIN".equals(type));
        tvTabOne.setTextColor(getResources().getColor("GAIN".equals(type) ? R.color.trading_blue : R.color.tv_color_666));
        tvTabTwo.setTextColor(getResources().getColor("PAY".equals(type) ? R.color.trading_blue : R.color.tv_color_666));
        reload();
    }

    private void reload() {
        pageIndex = 1;
        getList();
    }

    private void getList() {
        mPresenter.getPollenOrNectarBillList(pageIndex, 10, month, "HM", gainOrPay);
    }

    @Override
    public void onNectarBillCountSucc(CountBean count) {
        if (count != null) {
            tvBalance.setText("持有花蜜：" + AppUtils.formatMoney4("" + count.getNum()));
        }
    }

    /**
     * Page 1 replaces the rows, later pages add to them; more pages load while this page is not
     * the last one.
     */
    @Override
    public void onNectarBillListSucc(NewBillmallBean bill) {
        if (bill == null) {
            return;
        }
        tvIncome.setText("收入：" + AppUtils.formatMoney4("" + bill.getNectarIncome()));
        tvExpend.setText("支出：" + AppUtils.formatMoney4("" + bill.getNectarExpenditure()));
        if (pageIndex == 1) {
            mList.clear();
        }
        if (bill.getMyTeamList() != null) {
            mList.addAll(bill.getMyTeamList());
        }
        adapter.notifyDataSetChanged();
        smartRefreshLayout.setEnableLoadMore(pageIndex < bill.getMyTeamListPage());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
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

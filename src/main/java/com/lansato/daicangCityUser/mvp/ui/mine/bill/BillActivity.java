/*
 * Base for the lily and nectar bill screens: it owns the rows, the page number and the two
 * filters, while subclasses supply the adapter and the two requests. initData calls createAdapter
 * before anything else, because setInOrOut, reached through selectTab, uses the adapter the
 * subclass builds there. Every load goes through reload or load-more into getList, which reads
 * pageIndex, month and gainOrPay; the subclass's reply callbacks then hand the totals and rows to
 * showPage and the amount to showCount.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.app.widget.DateTimeDialogYMD;
import com.lansato.daicangCityUser.mvp.model.entity.CountBean;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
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
 * What the bill screens (百合, 花蜜 and 花粉) share: the amount held, and the gains ("收入") or the
 * payments ("支出") of all time or of one month, ten per page. Each screen asks its own presenter.
 */
public abstract class BillActivity<P extends IPresenter, T> extends BaseActivity<P> implements IView {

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

    /**
     * The same list object the subclass gives its adapter, so rows change here and the adapter is
     * only told to redraw.
     */
    protected final List<T> mList = new ArrayList<>();
    private BaseQuickAdapter<T, BaseViewHolder> adapter;
    /**
     * One-based; reload sets it to 1 and each load-more adds 1 before asking.
     */
    protected int pageIndex = 1;
    /** "GAIN" or "PAY". */
    protected String gainOrPay = "GAIN";
    /** "yyyy-MM", or "" for all time. */
    protected String month = "";

    /** The rows' adapter over mList. */
    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /** Signs the rows' amounts as gains or payments. */
    protected abstract void setInOrOut(boolean in);

    /** Asks for the amount held. */
    protected abstract void getCount();

    /** Asks for page pageIndex of the month's gains or payments. */
    protected abstract void getList();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bill;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter = createAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Shown by the adapter whenever mList is empty, for example after page 1 of a month with
        // no entries.
        adapter.setEmptyView(R.layout.view_empty, recyclerView);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The number is raised before asking, so showPage sees a page above 1 and appends
                // instead of replacing.
                pageIndex++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down reads the amount held again, plus page 1 under the current tab and
                // month.
                getCount();
                reload();
            }
        });
        getCount();
        // The first list shown is the gains of all time.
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
                    // Only year and month are kept, so the day picked in the dialog is dropped;
                    // the tab stays as it was and paging restarts at 1.
                    month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
                    tvMonth.setText(month);
                    reload();
                }, false, true, true).show();
                break;
            case R.id.tv_month_all:
                // Clears the month filter; getList then passes "" for it.
                month = "";
                tvMonth.setText("全部时间");
                reload();
                break;
        }
    }

    private void selectTab(String type) {
        // Picking the tab that is already selected still reloads page 1.
        gainOrPay = type;
        // Tells the adapter whether rows are gains (true) or payments (false) before the new rows
        // are asked for.
        setInOrOut("GAIN".equals(type));
        tvTabOne.setTextColor(getResources().getColor("GAIN".equals(type) ? R.color.trading_blue : R.color.tv_color_666));
        tvTabTwo.setTextColor(getResources().getColor("PAY".equals(type) ? R.color.trading_blue : R.color.tv_color_666));
        reload();
    }

    private void reload() {
        // Keeps the tab and month; only paging starts over.
        pageIndex = 1;
        getList();
    }

    /** Shows the amount held after the label. */
    protected void showCount(String label, CountBean count) {
        if (count != null) {
            // A null count leaves the last shown amount in place; otherwise the number is turned
            // into a string, formatted and put after the label, e.g. "持有百合：" followed by the
            // amount.
            tvBalance.setText(label + AppUtils.formatMoney4("" + count.getNum()));
        }
    }

    /**
     * Page 1 replaces the rows, later pages add to them; more pages load while this page is not
     * the last one.
     */
    protected void showPage(double income, double expenditure, List<T> rows, int pages) {
        tvIncome.setText("收入：" + AppUtils.formatMoney4("" + income));
        tvExpend.setText("支出：" + AppUtils.formatMoney4("" + expenditure));
        // Page 1 clears the rows even when rows is null, which leaves the list empty and brings up
        // the empty view.
        if (pageIndex == 1) {
            mList.clear();
        }
        if (rows != null) {
            mList.addAll(rows);
        }
        adapter.notifyDataSetChanged();
        // With pages 3, loading more stays on after pages 1 and 2 and turns off after page 3; with
        // pages 0 or 1 it turns off after the first page.
        smartRefreshLayout.setEnableLoadMore(pageIndex < pages);
    }

    /**
     * Nothing is shown here; the refresh layout's own header and footer are the only progress
     * marks.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops both the refresh and the load-more animation, so one call serves whichever of them
        // started the request.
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

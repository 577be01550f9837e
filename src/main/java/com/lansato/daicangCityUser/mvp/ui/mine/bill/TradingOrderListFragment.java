/*
 * Shows a paged list of trade orders filtered by one status string taken from the fragment's
 * arguments. initData wires the adapter and the refresh layout, then asks the presenter for page
 * 1. Pull-down goes back to page 1, pull-up asks for the next page, and each answer arrives in
 * onTradingOrderListSucc, which replaces or appends rows. pageIndex is the one cursor shared by
 * the request side and the answer side, and onResume reloads page 1 on every return after the
 * first.
 */
package com.lansato.daicangCityUser.mvp.ui.mine.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerTradingOrderComponent;
import com.lansato.daicangCityUser.mvp.contract.TradingOrderContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.TradingOrderBean;
import com.lansato.daicangCityUser.mvp.presenter.TradingOrderPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.TradingOrderListAdapter;
import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * My trades of one order status ("" for all), ten per page, newest first; a trade opens in
 * TradingOrderDetailActivity.
 */
public class TradingOrderListFragment extends BaseFragment<TradingOrderPresenter> implements TradingOrderContract.View {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter shows these rows and the click handler reads them by adapter position, so both
     * always see the same rows in the same order.
     */
    private final List<TradingOrderBean> mList = new ArrayList<>();
    private TradingOrderListAdapter adapter;
    private String status;
    /**
     * The 1-based page last asked for. It is set before each request so that
     * onTradingOrderListSucc can tell a first page (clear the list) from a later one (append).
     */
    private int pageIndex = 1;
    /** Set at the first onResume, which follows initData's own load. */
    private boolean resumed;

    /**
     * The status travels in the arguments Bundle under "status", so a fragment re-created by the
     * system keeps it; initData reads it back under the same key.
     */
    public static TradingOrderListFragment newInstance(String status) {
        TradingOrderListFragment fragment = new TradingOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTradingOrderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // An already inflated mView is returned as is instead of being inflated again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_order_circles, container, false);
        }
        return mView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This works only for fragments built through newInstance; with no arguments,
        // getArguments() is null and this line throws.
        status = getArguments().getString("status");
        adapter = new TradingOrderListAdapter(R.layout.item_trading_hall_list, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The empty view shows whenever mList has no rows, for example after a first page that
        // came back with no data.
        adapter.setEmptyView(R.layout.view_empty, recyclerView);
        adapter.setOnItemClickListener((a, view, position) ->
                TradingOrderDetailActivity.start(mContext, mList.get(position).getStockTradeId()));
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request goes out, so the answer handler sees
                // pageIndex above 1 and appends instead of clearing.
                pageIndex++;
                mPresenter.getTradingOrderList(pageIndex, 10, status);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                mPresenter.getTradingOrderList(pageIndex, 10, status);
            }
        });
        // The first load happens here, before the first onResume; that is why resumed starts
        // false.
        mPresenter.getTradingOrderList(pageIndex, 10, status);
    }

    /**
     * Back from a trade (paid, confirmed, revoked, appealed), page 1 is read again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The first onResume comes right after initData's load and is skipped. Later ones, such as
        // a return from TradingOrderDetailActivity, reset to page 1 and reload.
        if (resumed) {
            pageIndex = 1;
            mPresenter.getTradingOrderList(pageIndex, 10, status);
        }
        resumed = true;
    }

    @Override
    public void onTradingOrderListSucc(BaseData<List<TradingOrderBean>> tradingOrderList) {
        // A first page replaces the rows. A null data list still clears them on page 1, which
        // leaves the empty view.
        if (pageIndex == 1) {
            mList.clear();
        }
        if (tradingOrderList.getData() != null) {
            mList.addAll(tradingOrderList.getData());
        }
        adapter.notifyDataSetChanged();
        // More pages are offered only while the server's total is above what ten-per-page has
        // covered. With a count of 25: page 2 gives 25 > 20, so load-more stays on; page 3 gives
        // 25 > 30, so it turns off.
        smartRefreshLayout.setEnableLoadMore(tradingOrderList.getCount() > pageIndex * 10);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void hideLoading() {
        // Both the pull-down and the load-more animation are stopped, so this one method ends
        // whichever kind of request was running.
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
}

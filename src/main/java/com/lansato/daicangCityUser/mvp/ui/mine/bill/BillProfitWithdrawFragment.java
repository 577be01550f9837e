/*
 * Pages the withdrawal records of one status into a RecyclerView inside a SmartRefreshLayout.
 * initData reads the status argument, wires the adapter over mList and asks the presenter for page
 * 1. Pull-to-refresh resets pageIndex to 1, and load-more increments it before asking again. The
 * presenter answers through onWithdrawBillListSucc, which replaces the rows on page 1 and appends
 * them otherwise. It then leaves load-more on only while the server's total count exceeds the rows
 * requested so far, and hideLoading ends whichever animation is running.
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
import com.lansato.daicangCityUser.di.component.DaggerBillProfitWithdrawComponent;
import com.lansato.daicangCityUser.mvp.contract.BillProfitWithdrawContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.BillWithdrawBean;
import com.lansato.daicangCityUser.mvp.presenter.BillProfitWithdrawPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.BillWithdrawAdapter;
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
 * The withdrawals of one audit status ("" for all), ten per page, newest first.
 */
public class BillProfitWithdrawFragment extends BaseFragment<BillProfitWithdrawPresenter> implements BillProfitWithdrawContract.View {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The list handed to the adapter; it is only cleared and appended in place, never replaced.
     */
    private final List<BillWithdrawBean> mList = new ArrayList<>();
    private BillWithdrawAdapter adapter;
    private String status;
    /**
     * One-based page of the latest request; onWithdrawBillListSucc reads it to choose between
     * replacing and appending, so it must be set before each request.
     */
    private int pageIndex = 1;

    /**
     * Stores the status in the arguments bundle under "status", the key initData reads back, so
     * the value is kept when the fragment manager recreates the fragment.
     */
    public static BillProfitWithdrawFragment newInstance(String status) {
        BillProfitWithdrawFragment fragment = new BillProfitWithdrawFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerBillProfitWithdrawComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in mView and reused, so a later initView call does not inflate
        // again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_order_circles, container, false);
        }
        return mView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Precondition: the fragment is created through newInstance, since getArguments() is used
        // here without a null check.
        status = getArguments().getString("status");
        adapter = new BillWithdrawAdapter(R.layout.item_bill_withdraw, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Shown while mList is empty, for example for a status with no records.
        adapter.setEmptyView(R.layout.view_empty, recyclerView);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so the reply handler sees the page it belongs to;
                // after asking for page 2, pageIndex is 2 and the rows are appended.
                pageIndex++;
                mPresenter.getWithdrawBillList(pageIndex, 10, status);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                mPresenter.getWithdrawBillList(pageIndex, 10, status);
            }
        });
        // First load of page 1, the same request as a pull-to-refresh but without its animation.
        mPresenter.getWithdrawBillList(pageIndex, 10, status);
    }

    @Override
    public void onWithdrawBillListSucc(BaseData<List<BillWithdrawBean>> list) {
        // Page 1 replaces the old rows and later pages append. A null data field adds nothing, so
        // on page 1 the list ends up empty.
        if (pageIndex == 1) {
            mList.clear();
        }
        if (list.getData() != null) {
            mList.addAll(list.getData());
        }
        adapter.notifyDataSetChanged();
        // getCount is compared with the rows asked for so far. With a count of 25, page 2 has
        // asked for 20, so load-more stays on; on page 3, 25 > 30 is false, so it is turned off.
        smartRefreshLayout.setEnableLoadMore(list.getCount() > pageIndex * 10);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void hideLoading() {
        // Both are finished because the same hideLoading ends either a refresh or a load-more.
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

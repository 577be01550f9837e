/*
 * Pages the open listings for one trade type and level into a refreshable list. initData reads
 * both arguments, wires the adapter over mList and the refresh listeners, and calls reload, which
 * requests page 1 and the real-name status together. onTradingHallList replaces the rows on page 1
 * and appends later pages. initUserRealType sets realNamed, which the row click checks before
 * opening TradingHallAffirmActivity. onResume reloads on every return after the first, so a taken
 * listing or a finished verification shows without a manual refresh.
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
import com.lansato.daicangCityUser.di.component.DaggerTradingHallListComponent;
import com.lansato.daicangCityUser.mvp.contract.TradingHallListContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.RealNameData;
import com.lansato.daicangCityUser.mvp.model.entity.TradingHallBean;
import com.lansato.daicangCityUser.mvp.presenter.TradingHallListPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.TradingHallListAdapter;
import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment;
import com.lansato.daicangCityUser.mvp.ui.mine.VerifiedActivity;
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
 * The open listings of one type ("TRADE_TYPE_BUYER" buy, "TRADE_TYPE_SELLER" sell) in one hall
 * level, ten per page. Taking a listing (TradingHallAffirmActivity) needs a passed real-name check;
 * without it the user is sent to VerifiedActivity.
 */
public class TradingHallListFragment extends BaseFragment<TradingHallListPresenter> implements TradingHallListContract.View {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The list given to the adapter; it is only cleared and appended, so a click position always
     * indexes the rows shown.
     */
    private final List<TradingHallBean> mList = new ArrayList<>();
    private TradingHallListAdapter adapter;
    /**
     * tradeType and level are set from the arguments in initData and sent unchanged with every
     * page request.
     */
    private String tradeType;
    private String level;
    /**
     * One-based page of the latest request; onTradingHallList reads it to choose between replacing
     * and appending.
     */
    private int pageIndex = 1;
    /**
     * Set from each real-name reply; it is false until the first reply arrives, so an early tap
     * routes to verification.
     */
    private boolean realNamed;
    /** Set at the first onResume, which follows initData's own load. */
    private boolean resumed;

    /**
     * The two values travel in the arguments bundle under "tradeType" and "level", the keys
     * initData reads.
     */
    public static TradingHallListFragment newInstance(String tradeType, String level) {
        TradingHallListFragment fragment = new TradingHallListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tradeType", tradeType);
        bundle.putString("level", level);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTradingHallListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_order_circles, container, false);
        }
        return mView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tradeType = getArguments().getString("tradeType");
        level = getArguments().getString("level");
        adapter = new TradingHallListAdapter(mList, tradeType);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty, recyclerView);
        // Checked on each tap against the latest status fetched by reload.
        adapter.setOnItemClickListener((a, view, position) -> {
            if (!realNamed) {
                ArmsUtils.makeText(mContext, "请先完成实名认证");
                ArmsUtils.startActivity(new Intent(mContext, VerifiedActivity.class));
                return;
            }
            // position indexes mList directly, the same list the adapter shows.
            TradingHallAffirmActivity.start(mContext, mList.get(position));
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so the reply is appended; after page 2, at most
                // 20 rows have been asked for.
                pageIndex++;
                mPresenter.getTradingHallList(tradeType, level, pageIndex, 10);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull rechecks the real-name status as well as the list.
                reload();
            }
        });
        reload();
    }

    /**
     * Back from taking a listing (or from the real-name check), the list and the check are read
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Without this flag, the first show would send both requests twice, once from initData and
        // once from here.
        if (resumed) {
            reload();
        }
        resumed = true;
    }

    private void reload() {
        // Reset before the request so the reply replaces the rows instead of appending.
        pageIndex = 1;
        mPresenter.getTradingHallList(tradeType, level, pageIndex, 10);
        mPresenter.getUserRealType();
    }

    @Override
    public void onTradingHallList(BaseData<List<TradingHallBean>> tradingOrderList) {
        if (pageIndex == 1) {
            mList.clear();
        }
        if (tradingOrderList.getData() != null) {
            mList.addAll(tradingOrderList.getData());
        }
        adapter.notifyDataSetChanged();
        // With a count of 12, page 1 has asked for 10, so load-more stays on; after page 2, 12 >
        // 20 is false, so it is turned off.
        smartRefreshLayout.setEnableLoadMore(tradingOrderList.getCount() > pageIndex * 10);
    }

    @Override
    public void initUserRealType(BaseData<RealNameData> tradingRecords) {
        // The user counts as verified only with code "200" and a non-null payload; any other reply
        // leaves taps routed to VerifiedActivity.
        realNamed = "200".equals(tradingRecords.getCode()) && tradingRecords.getData() != null;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void hideLoading() {
        // Both are finished because hideLoading serves a refresh and a load-more alike.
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

/*
 * Shows the lily machines' accumulated income from an intent extra and pages through daily income
 * entries. initData fills the total, sets up the adapter and the refresh layout, and requests page
 * 1. Pull-down resets pageIndex to 1 and pull-up advances it, and each answer comes back through
 * onLilyIncomeSucc, which clears the list on page 1 or appends to it. The same pageIndex is read
 * on both sides, so it must be set before each request is sent.
 */
package com.lansato.daicangCityUser.mvp.ui.mine.c2c;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerLilyIncomeComponent;
import com.lansato.daicangCityUser.mvp.contract.LilyIncomeContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.LilyIncomeBean;
import com.lansato.daicangCityUser.mvp.presenter.LilyIncomePresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.LilyIncomeAdapter;
import com.jess.arms.base.BaseActivity;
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
 * 收益明细 of the lily machines: the total income LilyFixedActivity passes ("totalBenefit") and the
 * daily income entries, ten per page, newest first.
 */
public class LilyIncomeActivity extends BaseActivity<LilyIncomePresenter> implements LilyIncomeContract.View {

    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The rows the adapter shows; they are updated in place and followed by notifyDataSetChanged.
     */
    private final List<LilyIncomeBean> mList = new ArrayList<>();
    private LilyIncomeAdapter adapter;
    /**
     * The 1-based page of the last request; onLilyIncomeSucc reads it to choose between clearing
     * and appending.
     */
    private int pageIndex = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLilyIncomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_lily_income;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("收益明细");
        // The total is printed as Java formats a double. With no extra the default 0 is used, so
        // the line reads "累计收益：0.0".
        tvTotal.setText("累计收益：" + getIntent().getDoubleExtra("totalBenefit", 0));
        adapter = new LilyIncomeAdapter(mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The empty view appears while mList has no rows.
        adapter.setEmptyView(R.layout.view_empty, recyclerView);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so that the answer is appended, not used
                // as a replacement.
                pageIndex++;
                mPresenter.getLilyIncomeList(pageIndex, 10);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                mPresenter.getLilyIncomeList(pageIndex, 10);
            }
        });
        // The initial load is page 1, the field's starting value.
        mPresenter.getLilyIncomeList(pageIndex, 10);
    }

    @Override
    public void onLilyIncomeSucc(BaseData<List<LilyIncomeBean>> listBaseData) {
        // Page 1 replaces the rows; a null data list on page 1 leaves the list empty.
        if (pageIndex == 1) {
            mList.clear();
        }
        if (listBaseData.getData() != null) {
            mList.addAll(listBaseData.getData());
        }
        adapter.notifyDataSetChanged();
        // Load-more stays on only while the total count is above pageIndex times ten. With a count
        // of 12: page 1 gives 12 > 10, so it stays on; page 2 gives 12 > 20, so it turns off.
        smartRefreshLayout.setEnableLoadMore(listBaseData.getCount() > pageIndex * 10);
    }

    @Override
    public void hideLoading() {
        // Both animations are stopped, so one call ends either a refresh or a load-more.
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

/*
 * Shows the user's reviews as a paged list, ten per request, with pull-to-refresh and load-more.
 * initData asks the presenter for page 1 and wires the refresh layout so that refresh resets
 * pageNum to 1 and load-more increments it. The presenter delivers each page to initReviewList,
 * which replaces mList on page 1 and appends otherwise. Tapping a child view of a row opens the
 * review detail screen for that review's id and type.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerMyReviewListComponent;
import com.lansato.daicangCityUser.mvp.contract.MyReviewListContract;
import com.lansato.daicangCityUser.mvp.model.entity.ReviewListDetail;
import com.lansato.daicangCityUser.mvp.presenter.MyReviewListPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.MyReviewAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyReviewListActivity extends BaseActivity<MyReviewListPresenter> implements MyReviewListContract.View {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * One-based page; its value when a page arrives decides between replacing and appending.
     */
    private int pageNum = 1;
    /**
     * Shared with the adapter, so click positions index into it directly.
     */
    private List<ReviewListDetail> mList = new ArrayList<>();
    private MyReviewAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyReviewListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_review_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("我的评价");
        // Requests page 1 with a page size of 10, both passed as strings.
        mPresenter.getReviewList(String.valueOf(pageNum), "10");
        adapter = new MyReviewAdapter(R.layout.item_my_review, mList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the evaluation id and type of the row at the tapped position.
                ReviewDetailActivity.start(MyReviewListActivity.this, mList.get(position).getOrderEvaluateId(),
                        mList.get(position).getOrderEvaluateType());
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 1, pulling up sends page 2; if that page is empty, pageNum
                // stays at 2 and load-more is ended with no more data.
                pageNum++;
                mPresenter.getReviewList(String.valueOf(pageNum), "10");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next answer clear mList instead of appending.
                pageNum = 1;
                mPresenter.getReviewList(String.valueOf(pageNum), "10");
            }
        });
    }

    @Override
    public void initReviewList(List<ReviewListDetail> reviewListDetails) {
        // Page 1 clears mList before adding, so a refresh never duplicates rows.
        if (pageNum == 1) {
            mList.clear();
            smartRefreshLayout.finishRefresh();
            mList.addAll(reviewListDetails);
            adapter.setNewData(mList);
        } else {
            // An empty later page leaves mList unchanged and stops further load-more.
            if (reviewListDetails.size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
                mList.addAll(reviewListDetails);
                adapter.setNewData(mList);

            }
        }
        // The empty view, using the zwpl drawable, is installed only when the merged list has no
        // rows.
        if (mList.size() == 0) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
            ImageView ivEmpty = view.findViewById(R.id.iv_empty);
            ivEmpty.setImageResource(R.drawable.zwpl);
            adapter.setEmptyView(view);
        }
    }

    /**
     * Left empty; the refresh layout's indicators are ended by the finish calls in initReviewList.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);

    }
}

/*
 * Shows a paged list of comments for either a merchant or a single product, chosen by the intent
 * extras read in initData. Pull-to-refresh resets pageNum to 1 and load-more increments it; both
 * then call getCommentData, which asks the presenter for a page of ten. The presenter answers
 * through initShopComment, which replaces or extends mList, shared with the adapter, and ends the
 * refresh or load-more state. An empty list gets an empty-state view.
 */
package com.lansato.daicangCityUser.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerMoreCommentComponent;
import com.lansato.daicangCityUser.mvp.contract.MoreCommentContract;
import com.lansato.daicangCityUser.mvp.model.entity.ShopCommentData;
import com.lansato.daicangCityUser.mvp.presenter.MoreCommentPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.ShopCommentAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

//评论列表
public class MoreCommentActivity extends BaseActivity<MoreCommentPresenter> implements MoreCommentContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private ShopCommentAdapter adapter;
    /**
     * Backing list shared with the adapter; initShopComment changes it and hands it back through
     * setNewData.
     */
    private List<ShopCommentData> mList = new ArrayList<>();
    /**
     * Page number sent with the next request, starting at 1; a reply while it is 1 replaces the
     * list.
     */
    private int pageNum = 1;
    private String merchantId;
    private String goodsId;
    private String type;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMoreCommentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_more_comment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("评论列表");
        merchantId = getIntent().getStringExtra("merchantId");
        goodsId = getIntent().getStringExtra("goodsId");
        type = getIntent().getStringExtra("type");
        // The adapter is given mList itself, so it shows whatever mList holds after later changes.
        adapter = new ShopCommentAdapter(R.layout.item_review_new, mList);
        LinearLayoutManager manager = new LinearLayoutManager(this);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);

        // The first page loads at once, before any refresh gesture.
        getCommentData();

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request, so the reply arrives with pageNum
                // above 1 and is appended.
                pageNum++;
                getCommentData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getCommentData();
            }
        });
    }

    private void getCommentData() {
        // A merchant id wins: goodsId is used only when merchantId is empty, and with both empty
        // no request is made. Each request asks for ten items and passes the type extra through.
        if (!TextUtils.isEmpty(merchantId)){
            mPresenter.getShopComment(String.valueOf(pageNum), "10", merchantId, type);
        } else if (!TextUtils.isEmpty(goodsId)) {
            mPresenter.getGoodComments(String.valueOf(pageNum), "10", goodsId, type);
        }
    }

    @Override
    public void initShopComment(List<ShopCommentData> detailList) {
        // Page 1 clears and refills the list and ends the refresh animation.
        if (pageNum == 1) {
            mList.clear();
            smartRefreshLayout.finishRefresh();
            mList.addAll(detailList);
            adapter.setNewData(mList);
        } else {
            // On later pages an empty reply stops further paging. For example, page 3 returning
            // nothing ends load-more, while a non-empty page is appended.
            if (detailList.size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
                mList.addAll(detailList);
                adapter.setNewData(mList);
            }
        }
        // Checked after either branch, so an empty first page shows the empty view with its own
        // image.
        if (mList.size() == 0) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
            ImageView iv = view.findViewById(R.id.iv_empty);
            iv.setImageResource(R.drawable.zwpl);
            adapter.setEmptyView(view);
        }
    }

    /**
     * Pass merchantId for shop comments or goodsId for product comments; the type string is
     * forwarded unchanged to the presenter.
     */
    public static void start(Context context, String merchantId, String goodsId, String type) {
        Intent intent = new Intent(context, MoreCommentActivity.class);
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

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
}

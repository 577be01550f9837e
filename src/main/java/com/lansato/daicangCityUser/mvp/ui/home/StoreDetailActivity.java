/*
 * Shows one merchant's store: a header with logo, name, scores and notice, and a two-column grid
 * of its goods that can be paged and sorted. initData reads storeId from the intent and asks for
 * the store detail; initStoreDetail fills the header and only then requests page 1 of goods, whose
 * reply goes to initStoreList. pageNum, sortOrder and sortOrderBy are shared by the sort tabs,
 * refresh and load-more, so every request after a tab click keeps that tab's ordering. Tapping the
 * qualification row asks the presenter for a qualification image and opens it when a non-empty one
 * comes back.
 */
package com.lansato.daicangCityUser.mvp.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerStoreDetailComponent;
import com.lansato.daicangCityUser.mvp.contract.StoreDetailContract;
import com.lansato.daicangCityUser.mvp.model.entity.SimplyData;
import com.lansato.daicangCityUser.mvp.model.entity.StoreDetail;
import com.lansato.daicangCityUser.mvp.model.entity.StoreProduceList;
import com.lansato.daicangCityUser.mvp.presenter.StoreDetailPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.StoreProduceListAdapter;
import com.lansato.daicangCityUser.mvp.ui.business.StoreZiZhiActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreDetailActivity extends BaseActivity<StoreDetailPresenter> implements StoreDetailContract.View {

    @BindView(R.id.iv_shop_pic)
    ImageView ivShopPic;

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;

    @BindView(R.id.tv_score)
    TextView tvScore;

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    @BindView(R.id.tv_notice)
    TextView tvNotice;

    @BindView(R.id.tv_all)
    TextView tvAll;

    @BindView(R.id.tv_sales)
    TextView tvSales;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_score1)
    TextView tvScore1;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.fl_no_data)
    LinearLayout flNoData;

    @BindView(R.id.ll_allow)
    LinearLayout llAllow;

    private String storeId;
    /**
     * initStoreList reads this when a reply arrives to decide between replacing and appending.
     */
    private int pageNum = 1;
    private StoreProduceListAdapter adapter;
    /**
     * Backing list shared with the adapter; item clicks index into it by position.
     */
    private List<StoreProduceList> mList = new ArrayList<>();
    /**
     * Next orderBy to send for the score and sales tabs: each click sends the current value and
     * then flips it, and choosing another tab resets it to true.
     */
    private boolean clickScore = true, clickSlae = true;
    /**
     * order and orderBy of the selected sort tab, reused by load-more and refresh.
     */
    private int sortOrder = 1;
    private boolean sortOrderBy = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStoreDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_store_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("商家店铺");
        // storeId is kept for the goods requests and the qualification lookup as well as this
        // detail request.
        storeId = getIntent().getStringExtra("storeId");
        mPresenter.getStoreDetail(storeId);

        adapter = new StoreProduceListAdapter(R.layout.item_commodity, mList);
        // Two columns of goods.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mList holds every loaded page in display order, so the adapter position maps
                // straight to the clicked item.
                ProduceDetailsActivity.startToAct(StoreDetailActivity.this,
                        mList.get(position).getTdmGoodId());
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more and refresh request the order and orderBy of the selected sort tab.
                pageNum ++;
                getData(pageNum, sortOrder, sortOrderBy);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over at page 1, so initStoreList replaces the list instead of
                // appending.
                pageNum = 1;
                getData(pageNum, sortOrder, sortOrderBy);
            }
        });

    }

    @Override
    public void initStoreDetail(StoreDetail data) {
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader()
                .loadImage(this, ImageConfigImpl.builder()
                        .url(data.getTmmImgLogo())
                        .isCenterCrop(true)
                        .isCircle(true)
                        .errorPic(R.drawable.dianpu)
                        .placeholder(R.drawable.dianpu)
                        .imageView(ivShopPic)
                        .build());

        tvShopName.setText(data.getTmmName());
        tvScore.setText(data.getTmmLogisticsScore());
        ratingBar.setRating(Float.valueOf(data.getTmmBabyScore()));
        tvNotice.setText(data.getTmmNotice());

        // Goods are requested only after the store detail arrives; the literal page 1, order 1 and
        // orderBy false match the field defaults, so the reply is treated as a first page.
        getData(1, 1, false);
    }

    @Override
    public void initStoreList(List<StoreProduceList> stores) {
        // Page 1 replaces the list and ends a refresh; later pages append.
        if(pageNum == 1){
            mList.clear();
            smartRefreshLayout.finishRefresh();
            mList.addAll(stores);
            adapter.setNewData(mList);
        }else {
            // An empty later page marks the end of data, so load-more stops offering more.
            if(stores.size() == 0){
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                smartRefreshLayout.finishLoadMore();
                mList.addAll(stores);
                adapter.setNewData(mList);
            }
        }

        // Visibility is chosen from the whole accumulated list, so an empty later page keeps the
        // grid visible.
        if(mList.size() == 0){
            recyclerView.setVisibility(View.GONE);
            flNoData.setVisibility(View.VISIBLE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
            flNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void initStoreZiZhi(SimplyData data) {
        // Nothing opens when the qualification image string is null or empty.
        if(!TextUtils.isEmpty(data.getMeqImaQualification())){
            StoreZiZhiActivity.start(StoreDetailActivity.this, data.getMeqImaQualification());
        }
    }

    @OnClick({R.id.ll_allow, R.id.tv_all, R.id.tv_sales, R.id.tv_price, R.id.tv_score1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                //全部
                changeTextColor(tvAll);
                // Restarts at page 1 with order 1, orderBy false.
                pageNum = 1;
                sortOrder = 1;
                sortOrderBy = false;
                getData(pageNum, sortOrder, sortOrderBy);

                break;
            case R.id.tv_sales:
                //销量
                changeTextColor(tvSales);
                // Sales uses order 1 like 全部 but sends the toggle as orderBy: the first click
                // sends true with the down arrow, the second sends false with the up arrow.
                pageNum = 1;
                sortOrder = 1;
                sortOrderBy = clickSlae;
                getData(pageNum, sortOrder, sortOrderBy);
                clickSlae = !clickSlae;
                break;
            case R.id.tv_score1:
                //评分
                changeTextColor(tvScore1);
                // Score sorting sends order 2 and toggles orderBy the same way as sales.
                pageNum = 1;
                sortOrder = 2;
                sortOrderBy = clickScore;
                getData(pageNum, sortOrder, sortOrderBy);
                clickScore = !clickScore;
                break;
            case R.id.ll_allow:
                // The reply arrives in initStoreZiZhi.
                mPresenter.getStoreZiZhi(storeId, "MALL_TYPE");
                break;
        }
    }

    /**
     * Paints every sort tab black and the chosen one green, then sets the arrow icons from the
     * toggles before onViewClicked flips them: the chosen arrow tab points down while its toggle
     * is true and up while it is false, and the other arrow tab returns to the neutral icon with
     * its toggle reset to true.
     */
    private void changeTextColor(TextView tv){
        tvAll.setTextColor(getResources().getColor(R.color.black));
        tvSales.setTextColor(getResources().getColor(R.color.black));
        tvPrice.setTextColor(getResources().getColor(R.color.black));
        tvScore1.setTextColor(getResources().getColor(R.color.black));

        tv.setTextColor(getResources().getColor(R.color.tv_color_green));

        // Choosing 全部 resets both arrows and both toggles, so the next sales or score click starts
        // again at true.
        if(tv == tvAll){
            tvScore1.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.sx_qb), null);
            tvSales.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.sx_qb), null);
            clickScore = true;
            clickSlae = true;
        }

        if(tv == tvSales){
            if(clickSlae){
                //降序
                tvSales.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.sx_xia), null);
            }else {
                //升序
                tvSales.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.sx_shang), null);
            }
            tvScore1.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.sx_qb), null);
            clickScore = true;
        }

        if(tv == tvScore1){
            if(clickScore){
                tvScore1.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.sx_xia), null);
            }else {
                tvScore1.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.sx_shang), null);
            }
            tvSales.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.sx_qb), null);
            clickSlae = true;
        }
    }

    /**
     * Builds one request for a page of 10 goods of this store; e.g. getData(2, 2, true) asks for
     * the second page with order 2 and orderBy true, as after one load-more following the first
     * score click.
     */
    private void getData(int pageNum, int order, boolean orderBy){
        Map<String,Object> params = new HashMap<>();
        params.put("pageIndex",pageNum);
        params.put("pageSize",10);
        params.put("position","MALL_NECTAR_TYPE");
        params.put("merchant", storeId);
        params.put("order", order);
        params.put("orderBy", orderBy);
        mPresenter.getStoreShopList(params);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message, then shows it as a snackbar.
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
        // Binds the @BindView fields after the base class's onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * Starts this screen for one store; the storeId extra is the value initData reads.
     */
    public static void start(Context context, String storeId, int position) {
        Intent starter = new Intent(context, StoreDetailActivity.class);
        starter.putExtra("storeId", storeId);
        starter.putExtra("position", position);
        context.startActivity(starter);
    }
}

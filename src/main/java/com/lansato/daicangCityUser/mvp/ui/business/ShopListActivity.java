/*
 * Lists the stores of one category in a paged list. Its header, added inside the adapter, holds a
 * search box, an ad banner and three sort tabs. Every query goes through getData, which builds a
 * request map from the shared state and records the request type so refresh and load-more can
 * replay it. The presenter answers in initStoreList, which replaces the list on page 1 and appends
 * on later pages. initBanner fills the banner and routes taps by each ad's jump type.
 */
package com.lansato.daicangCityUser.mvp.ui.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.BannerImageLoader;
import com.lansato.daicangCityUser.di.component.DaggerShopListComponent;
import com.lansato.daicangCityUser.mvp.contract.ShopListContract;
import com.lansato.daicangCityUser.mvp.model.entity.BannerListDetail;
import com.lansato.daicangCityUser.mvp.model.entity.StoreCategoryDetail;
import com.lansato.daicangCityUser.mvp.model.entity.StoreListDetail;
import com.lansato.daicangCityUser.mvp.presenter.ShopListPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.StoreListAdapter;
import com.lansato.daicangCityUser.mvp.ui.home.ProduceDetailsActivity;
import com.lansato.daicangCityUser.mvp.ui.home.StoreDetailActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopListActivity extends BaseActivity<ShopListPresenter> implements ShopListContract.View, View.OnClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Category id from the intent. 0 means none and is sent as an empty string.
     */
    private int typeId;
    private StoreListAdapter adapter;
    private EditText etSearch;
    private Button btnSearch;
    private View headView;
    private Banner banner;
    private TextView tvAll, tvNearest, tvGood;
    /**
     * 1-based page index. It is reset to 1 before each new query.
     */
    private int pageNum = 1;
    /**
     * The same list backs the adapter and the item-click lookup, so it is cleared and refilled in
     * place.
     */
    private List<StoreListDetail> mList = new ArrayList<>();
    private String searchName = "";
    private boolean orderBy = true;//综合排序
    private boolean distanceSort = false;//是否按距离排序
    /**
     * Type of the last query, replayed by refresh and load-more.
     */
    private int requestType = 1;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shop_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The header is inflated without a parent so that adapter.addHeaderView can attach it.
        headView = LayoutInflater.from(this).inflate(R.layout.layout_shop_list_head, null, false);
        etSearch = headView.findViewById(R.id.et_search);
        btnSearch = headView.findViewById(R.id.btn_search);
        btnSearch.setOnClickListener(this);
        banner = headView.findViewById(R.id.banner);
        tvAll = headView.findViewById(R.id.tv_all);
        tvAll.setOnClickListener(this);
        tvNearest = headView.findViewById(R.id.tv_nearest);
        tvNearest.setOnClickListener(this);
        tvGood = headView.findViewById(R.id.tv_good);
        tvGood.setOnClickListener(this);

        typeId = getIntent().getIntExtra("type", 0);
        String title = getIntent().getStringExtra("title");
        this.setTitle(title);
        // Nested scrolling is switched off on the list.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new StoreListAdapter(R.layout.item_store, mList);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(headView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the merchant detail page for the tapped store's merchant id.
                BusinessDetailActivity.startToAct(ShopListActivity.this, mList.get(position).getTmcMerchantId());
            }
        });
        // Starts with the default order on page 1 and requests the category's banner ads. Both
        // requests are skipped if no presenter was injected.
        if (mPresenter != null) {
            getData(1);
            mPresenter.getBannerList("CATEGORY_ADVERTISING_TYPE", String.valueOf(typeId));
        }

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Paging repeats the last request type, so a search name or distance sort is
                // carried to later pages.
                pageNum++;
                getData(requestType);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 but keeps the current query type and its sort flags
                // or search name.
                pageNum = 1;
                getData(requestType);
            }
        });
    }

    /**
     * @param type 1 综合；2、距离；4、搜索商家
     */
    private void getData(int type) {
        // Recorded before the request, so a later refresh or load-more replays the same type.
        requestType = type;
        // Falls back to these fixed coordinates when the launcher put no lat or lng.
        double lat = getIntent().getDoubleExtra("lat", 35.211779);
        double lng = getIntent().getDoubleExtra("lng", 113.284143);
        if (mPresenter != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("pageIndex", pageNum);
            // pageSize and distance are sent as strings, while pageIndex is sent as an int.
            map.put("pageSize", "10");
            map.put("tmcLng", lng);
            map.put("tmcLat", lat);
            map.put("distance", "50");
            // Sends "" when there is no category, otherwise the numeric id.
            map.put("tmcType", typeId == 0 ? "" : typeId);
            // Only one of the three extras is added per request. A search sends no sort flags, and
            // any other type sends only the common keys.
            switch (type) {
                case 1:
                    // Type 1 sends order 0 with the current orderBy flag.
                    map.put("order", 0);
                    map.put("orderBy", orderBy);
                    break;
                case 2:
                    map.put("distanceSort", distanceSort);
                    break;
                case 4:
                    map.put("merchantName", searchName);
                    break;
            }
            // The reply arrives in initStoreList.
            mPresenter.getStoreList(map);
        }
    }

    @Override
    public void initStoreList(List<StoreListDetail> listDetails) {
        // Page 1 replaces the whole list and ends the refresh, even when the reply is empty.
        if (pageNum == 1) {
            mList.clear();
            smartRefreshLayout.finishRefresh();
            mList.addAll(listDetails);
            adapter.setNewData(mList);
        } else {
            // On a later page, an empty reply marks the end of the data and keeps the current
            // rows. For example, page 3 with 0 rows sets the no-more-data state.
            if (listDetails.size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
                mList.addAll(listDetails);
                adapter.setNewData(mList);
            }
        }
        // The empty view is set only when no rows exist after this reply.
        if (mList.size() == 0) {
            adapter.setEmptyView(R.layout.view_empty, recyclerView);
        }
    }

    @Override
    public void initBanner(List<BannerListDetail> bannerList) {
        List<String> imageList = new ArrayList<>();
        // Keeps the URLs in the same order as bannerList, so a banner position indexes the
        // matching ad.
        for (int i = 0; i < bannerList.size(); i++) {
            imageList.add(bannerList.get(i).getSlideshowAdvertisingUrlAddress());
        }
//        广告点击
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                String jumpId = bannerList.get(position).getSlideshowAdvertisingParameter();
                // An ad without a jump parameter shows a toast instead of opening a page.
                if (!TextUtils.isEmpty(jumpId)) {
                    int shopType = bannerList.get(position).getSlideshowAdvertisingJumpType();
                    // Jump type 2 opens store detail with 1, type 3 opens merchant detail, type 4
                    // opens ProduceDetailsActivity and type 5 opens ProduceDetailActivity. Any
                    // other type does nothing.
                    if (shopType == 2) {
                        StoreDetailActivity.start(ShopListActivity.this, jumpId, 1);
                    } else if (shopType == 3) {
                        BusinessDetailActivity.startToAct(ShopListActivity.this, jumpId);
                    } else if (shopType == 4) {
                        ProduceDetailsActivity.startToAct(ShopListActivity.this, jumpId);
                    } else if (shopType == 5) {
                        ProduceDetailActivity.startToAct(ShopListActivity.this, jumpId);
                    }
                } else {
                    ToastUtils.showShortToast(getApplicationContext(), "该广告商还没有店铺");
                }
            }
        });
//        Banner样式
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(imageList);
//        设置间隔时间
        banner.setDelayTime(2000);
        // Pages change every 2000 ms.
        banner.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The search keeps the current tab colour and sort flags. It sends only the typed
            // name, starting at page 1.
            case R.id.btn_search:
                pageNum = 1;
                searchName = etSearch.getText().toString();
                getData(4);
                break;
            case R.id.tv_all:
                changeTextColor(tvAll);
                // "All" resets both flags to their start values. Unlike the other tabs, it does
                // not toggle.
                orderBy = true;
                distanceSort = false;
                pageNum = 1;
                getData(1);
                break;
            case R.id.tv_good:
                // Each tap flips orderBy and restarts from page 1.
                orderBy = !orderBy;
                pageNum = 1;
                changeTextColor(tvGood);
                getData(1);
                break;
            case R.id.tv_nearest:
                // Each tap flips distanceSort and restarts from page 1.
                distanceSort = !distanceSort;
                pageNum = 1;
                changeTextColor(tvNearest);
                getData(2);
                break;
        }
    }

    //文字颜色变化
    private void changeTextColor(TextView textView) {
        // Sets all three tabs to black, then highlights the chosen one, so exactly one tab is
        // green.
        tvAll.setTextColor(getResources().getColor(R.color.black));
        tvNearest.setTextColor(getResources().getColor(R.color.black));
        tvGood.setTextColor(getResources().getColor(R.color.black));
        textView.setTextColor(getResources().getColor(R.color.tv_color_green));
    }

    //    启动轮播和停止
    @Override
    public void onStart() {
        super.onStart();     //开始轮播
        // Banner autoplay runs only while the activity is visible and stops in onStop.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();    //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects the presenter.
        DaggerShopListComponent.builder().appComponent(appComponent).view(this).build().inject(this);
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

    /**
     * Puts the category type, title and coordinates, plus a category list under "cateList".
     */
    public static void startToAct(Context context, int type, String title, double lat, double lng, ArrayList<StoreCategoryDetail> list) {
        Intent intent = new Intent(context, ShopListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putParcelableArrayListExtra("cateList", list);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above without the category list. Missing lat or lng extras make getData
     * use its fallback coordinates.
     */
    public static void startToAct(Context context, int type, String title, double lat, double lng) {
        Intent intent = new Intent(context, ShopListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}

/*
 * Shows one product category as a two-column grid with an advertising carousel as its header, and
 * pages product lists in from the presenter. newInstance stores a category parcel in the
 * arguments. initData reads it back, builds the carousel from that category's ads, wires the
 * adapter, grid and refresh listeners, and requests page 1. Each request goes through refresh,
 * which sends the category and page to the presenter, and the answer comes back through
 * initProduceList, where the shared pageNum decides whether the list is replaced or appended.
 * Scrolling past an estimated 800 pixels shows a button that jumps back to the top.
 */
package com.lansato.daicangCityUser.mvp.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.BannerImageLoader;
import com.lansato.daicangCityUser.di.component.DaggerHomeOtherComponent;
import com.lansato.daicangCityUser.mvp.contract.HomeOtherContract;
import com.lansato.daicangCityUser.mvp.model.entity.HomeOneData;
import com.lansato.daicangCityUser.mvp.model.entity.ProduceDetail;
import com.lansato.daicangCityUser.mvp.presenter.HomeOtherPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.ProducesAdapter;
import com.lansato.daicangCityUser.mvp.ui.business.BusinessDetailActivity;
import com.lansato.daicangCityUser.mvp.ui.business.ProduceDetailActivity;
import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment;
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

public class HomeOtherFragment extends BaseFragment<HomeOtherPresenter> implements HomeOtherContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_zd)
    ImageView ivZd;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private Banner banner;
    /**
     * Current page index, starting at 1. The refresh listeners set it before each request, and
     * initProduceList reads it to tell a fresh first page from an appended one.
     */
    private int pageNum = 1;
    /**
     * Backing list handed to the adapter. It is cleared on page 1 and grown on later pages, and
     * item clicks index into it directly.
     */
    private List<ProduceDetail> mList = new ArrayList<>();//集合
    /**
     * Category id taken from the argument parcel and sent as the category key on every request; it
     * stays 0 if no parcel was given.
     */
    private int categoryID;
    private ProducesAdapter adapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments and a category parcel nothing is set up, so banner and adapter stay
        // null in that case.
        if (getArguments() != null) {
            // The header is inflated with no parent because it is later handed to the adapter as
            // its header view.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_banner_head, null, false);
            banner = view.findViewById(R.id.banner);
            HomeOneData.CategoryBean categoryBean = getArguments().getParcelable("categoryBean");
            if (categoryBean != null) {
                categoryID = categoryBean.getCaId();
                //广告投放
                final List<HomeOneData.CategoryBean.AdvertisingBean> slideshowList = categoryBean.getAdvertising();
                // Collects the ad image URLs in ad order, so a carousel position maps back to the
                // same index in slideshowList.
                List<String> imageList = new ArrayList<>();
                for (int i = 0; i < slideshowList.size(); i++) {
                    imageList.add(slideshowList.get(i).getSlideshowAdvertisingUrlAddress());
                }
                //设置图片加载器
                banner.setImageLoader(new BannerImageLoader());
                //设置图片集合
                banner.setImages(imageList);
                //设置轮播时间
                banner.setDelayTime(4000);
                //开启轮播
                banner.start();

                //点击回调
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        //获取跳转id，按跳转类型打开对应页面(2:店铺，3:商家，4:商品，5:特价商品)
                        String jumpId = slideshowList.get(position).getSlideshowAdvertisingParameter();
                        if (!TextUtils.isEmpty(jumpId)) {
                            int shopType = slideshowList.get(position).getSlideshowAdvertisingJumpType();
                            if (shopType == 2) {
                                StoreDetailActivity.start(mContext, jumpId, 1);
                            } else if (shopType == 3) {
                                BusinessDetailActivity.startToAct(mContext, jumpId);
                            } else if (shopType == 4) {
                                ProduceDetailsActivity.startToAct(mContext, jumpId);
                            } else if (shopType == 5) {
                                ProduceDetailActivity.startToAct(mContext, jumpId);
                            }
                        } else {
                            ToastUtils.showShortToast(mContext.getApplicationContext(), "该广告商还没有店铺");
                        }
                    }
                });

                //设置适配器
                adapter = new ProducesAdapter(R.layout.item_home_act_type1, mList);
                //设置当前适配器显示几列
                final GridLayoutManager manager = new GridLayoutManager(mContext, 2);
                recyclerView.setAdapter(adapter);
                // Position 0 is the header view and spans both columns; for example, position 0
                // takes 2 spans, while positions 1 and 2 share the next row.
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        //头部占满整行
                        if (position == 0) {
                            return manager.getSpanCount();
                        }
                        //其余条目各占一列
                        return 1;
                    }
                });
                recyclerView.setLayoutManager(manager);
                adapter.setHeaderView(view);

                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ProduceDetailsActivity.startToAct(mContext, mList.get(position).getTdmGoodId());
                    }
                });
                // Loads the first page. Every call from this fragment passes order 1 and orderBy
                // true.
                refresh(pageNum,1,true);
                //下拉刷新和上拉加载监听
                smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // Advances the page before requesting, so initProduceList sees pageNum
                        // above 1 and appends.
                        pageNum += 1;
                        refresh(pageNum,1,true);
                    }

                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // Resetting to 1 makes initProduceList clear and replace the list instead
                        // of appending.
                        pageNum = 1;
                        refresh(pageNum,1,true);
                    }
                });
                ivZd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recyclerView.scrollToPosition(0);
                    }
                });
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // The top button appears once the estimated offset exceeds 800 pixels and
                        // hides again at or below it.
                        if (getScollYDistance() > 800) {
                            ivZd.setVisibility(View.VISIBLE);
                        } else {
                            ivZd.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }

    /**
     * 估算当前纵向滑动距离
     *
     * @return
     */
    public int getScollYDistance() {
        // Estimates the scroll offset by assuming every earlier grid row is as tall as the first
        // visible item. For example, first visible position 3 (row 2), height 300 and top -50
        // gives 2 * 300 + 50 = 650.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        // Row index of the first visible item as the span lookup counts it, so the full-width
        // header is row 0 and items 1 and 2 are row 1.
        int row = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, layoutManager.getSpanCount());
        return row * itemHeight - firstVisiableChildView.getTop();

    }

    /**
     * Builds the query for one page of ten products in this category, with fixed position and
     * activityType values. Without a presenter the request is dropped and no refresh indicator
     * gets finished.
     */
    private void refresh(int pageNum,int order,boolean orderBy) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageNum);
        map.put("pageSize", 10);
        map.put("position", "MALL_NECTAR_TYPE");
        map.put("category", categoryID);
        map.put("order", order);
        map.put("orderBy", orderBy);
        map.put("activityType","ORDINARY");
        if (mPresenter != null)
            mPresenter.getProduceDetails(map);

    }

    /**
     * 获取数据商品使用
     *
     * @param detailList
     */
    @Override
    public void initProduceList(List<ProduceDetail> detailList) {
        // pageNum is read here, not passed in, so the result is matched to whichever page was last
        // requested.
        if (pageNum == 1) {
            mList.clear();
            smartRefreshLayout.finishRefresh();//结束刷新
            mList.addAll(detailList);
            // mList is passed to setNewData again after it is refilled, which makes the adapter
            // redraw from the updated list.
            adapter.setNewData(mList);
        } else {
            // An empty later page marks the end of data; the footer then reports no more items,
            // and mList keeps what it already had.
            if (detailList.size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();//'没有更多了'
            } else {
                smartRefreshLayout.finishLoadMore();//结束加载
                //更新数据
                mList.addAll(detailList);
                adapter.setNewData(mList);
            }
        }
        // The empty view is set only when nothing is loaded at all, whether after page 1 or a
        // later page.
        if (mList.size() == 0) {
            //没有数据显示空布局
            adapter.setEmptyView(R.layout.view_empty, recyclerView);
        }
    }

    /**
     * Stores the category under the key initData reads back. It must be Parcelable to go into the
     * bundle.
     */
    public static HomeOtherFragment newInstance(HomeOneData.CategoryBean categoryBean) {
        HomeOtherFragment fragment = new HomeOtherFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("categoryBean", categoryBean);//传一个对象，必须添加 序列化
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Carousel auto play follows the fragment's visible lifetime: it starts here and stops in
        // onStop.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // An already inflated view is reused, so returning to this fragment keeps the same view
        // tree.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_home, container, false);
        }
        return mView;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with this fragment as the view, which sets mPresenter
        // through the members injector.
        DaggerHomeOtherComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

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

    }
}

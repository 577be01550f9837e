/*
 * Shows a two-column staggered grid of goods for one activity type, paging through them ten at a
 * time. initData reads the type extra, sets the title, requests page 1, and wires up the adapter
 * and the pull-to-refresh/load-more listener. Every request goes through refresh, which builds the
 * query map and hands it to the presenter. The presenter answers through initProduceList, which
 * reads the shared pageNum field to decide whether to replace mList or append to it, and mList is
 * the same list the adapter displays. Other screens open this one through start, which supplies
 * the type extra.
 */
package com.lansato.daicangCityUser.mvp.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerProduceActListComponent;
import com.lansato.daicangCityUser.mvp.contract.ProduceActListContract;
import com.lansato.daicangCityUser.mvp.model.entity.ProduceDetail;
import com.lansato.daicangCityUser.mvp.presenter.ProduceActListPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.ProducesAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品活动列表
 */
public class ProduceActListActivity extends BaseActivity<ProduceActListPresenter> implements ProduceActListContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private ProducesAdapter adapter ;
    /**
     * Page currently requested. onRefresh resets it to 1 and onLoadMore increments it before
     * calling refresh, and initProduceList reads it to tell a first page from an appended one.
     */
    private int pageNum = 1 ;
    /**
     * Backing list shared with the adapter. Item clicks index into it, so it must stay in step
     * with what the adapter shows.
     */
    private List<ProduceDetail> mList = new ArrayList<>();
    /**
     * Activity type taken from the intent extra. It picks the title and is sent as activityType on
     * every request.
     */
    private String type ;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        type = getIntent().getStringExtra("type");
        // Only the four listed types set a title; any other string leaves the default title
        // unchanged.
        switch (type){
            case "ORDINARY":
                //普通商品
                setTitle("普通商品");
                break;
            case "FLASH_SALE":
                //限时抢购
                setTitle("限时抢购");
                break;
            case "NECTAR_FOR":
                //花蜜兑换
                setTitle("花蜜兑换");
                break;
            case "NEW_ARRIVAL":
                //新品首发
                setTitle("新品首发");
                break;
        }
        // The first page is requested here, and the adapter built below must exist before
        // initProduceList runs, because that callback uses it.
        refresh(pageNum,1,false);

        adapter = new ProducesAdapter(R.layout.item_home_act_type1,mList);
        // Two columns scrolling vertically, so items of different heights pack into whichever
        // column is shorter.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mList, which is the adapter's own list, so the clicked
                // item's goods id is what reaches the details screen.
                ProduceDetailsActivity.startToAct(ProduceActListActivity.this,mList.get(position).getTdmGoodId());
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before requesting, so that initProduceList sees pageNum
                // above 1 and appends.
                pageNum ++;
                refresh(pageNum,1,false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 1, so that the response replaces the list instead of appending to
                // it.
                pageNum = 1;
                refresh(pageNum,1,false);
            }
        });
    }

    /**
     * Builds the paging and filter parameters, with the page size fixed at 10. Every caller in
     * this class passes order 1 and isUp false, so only pageIndex varies. Nothing is sent while no
     * presenter has been injected.
     */
    private void refresh(int pageIndex , int order , boolean isUp) {
        Map<String , Object> map = new HashMap<>();
        map.put("pageIndex",pageIndex);
        map.put("pageSize",10);
        map.put("boutique",true);
        map.put("position","MALL_NECTAR_TYPE");
        map.put("order",order);
        map.put("orderBy",isUp);
        map.put("activityType",type);
        if(mPresenter!=null){
            mPresenter.getProduceDetails(map);
        }
    }

    /**
     * On page 1 the list is replaced and the refresh spinner stopped. On a later page an empty
     * result ends load-more with the no-more-data state; otherwise the items are appended. For
     * example, 10 items on page 1 and 4 on page 2 give mList 14 entries, and an empty page 3
     * leaves 14 and stops further loading.
     */
    @Override
    public void initProduceList(List<ProduceDetail> list) {
        if(pageNum == 1){
            mList.clear();
            smartRefreshLayout.finishRefresh();
            mList.addAll(list);
            adapter.setNewData(mList);
        }else{
            if(list.size() == 0){
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                smartRefreshLayout.finishLoadMore();
                mList.addAll(list);
                adapter.setNewData(mList);
            }
        }
        // The empty view appears only when nothing at all has been loaded, not when a later page
        // comes back empty.
        if(mList.size()==0){
            adapter.setEmptyView(R.layout.view_empty , recyclerView);
        }
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_produce_act_list;
    }


    /**
     * Builds the Dagger component with this activity as the view and injects the presenter into
     * mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerProduceActListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    /**
     * Left empty: this screen shows no separate loading indicator.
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

    /**
     * The type string is sent unchanged as the activityType filter and also chooses the title in
     * initData.
     */
    public static void start(Context context , String type){
        Intent intent = new Intent(context , ProduceActListActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields of this activity to its content view.
        ButterKnife.bind(this);
    }
}

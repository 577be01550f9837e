/*
 * Hosts the 我的订单 tab screen. Five OrderHMSFragment pages, each made with a status filter string,
 * are paired by index with five tab titles through FragmentAdapter, and a ViewPager linked to a
 * TabLayout shows them. The caller picks the opening tab with the position extra passed to start.
 */
package com.lansato.daicangCityUser.mvp.ui.mine.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerOrderHMComponent;
import com.lansato.daicangCityUser.mvp.contract.OrderHMContract;
import com.lansato.daicangCityUser.mvp.presenter.OrderHMPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.FragmentAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class OrderHMActivity extends BaseActivity<OrderHMPresenter> implements OrderHMContract.View {

    @BindView(R.id.tab_order)
    TabLayout tabOrder;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * position is a tab index, from 0 for 全部 to 4 for 待评价, following the list order in initData.
     */
    public static void start(Context context,int position) {
        Intent starter = new Intent(context, OrderHMActivity.class);
        starter.putExtra("position",position);
        context.startActivity(starter);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOrderHMComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_circle; //设置用于使用此 Presenter 的 View 的布局, 如果没有使用 Presenter, 可返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("我的订单");
        List<Fragment> fragmentList = new ArrayList<>();
        // The 全部 tab passes an empty filter string.
        fragmentList.add(OrderHMSFragment.newInstance(""));
        fragmentList.add(OrderHMSFragment.newInstance("MALL_STAY_PAYMENT"));
        fragmentList.add(OrderHMSFragment.newInstance("MALL_STAY_DELIVER_GOODS"));
        fragmentList.add(OrderHMSFragment.newInstance("MALL_STAY_DELIVERY_GOODS"));
        fragmentList.add(OrderHMSFragment.newInstance("MALL_STAY_EVALUATE"));
        // Titles must keep the same order and count as fragmentList, because the adapter pairs
        // them by index.
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("待评价");
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewpager.setAdapter(adapter);
        // Called after setAdapter so that the tabs are built at once from the adapter's page
        // titles.
        tabOrder.setupWithViewPager(viewpager);
        // Falls back to 0 when the extra is missing.
        int position = getIntent().getIntExtra("position",0);
        // Index 0 is already the first page shown, so only other values need a switch.
        if (position != 0) {
            viewpager.setCurrentItem(position);
        }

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the tab and pager fields to this activity's views.
        ButterKnife.bind(this);
    }
}

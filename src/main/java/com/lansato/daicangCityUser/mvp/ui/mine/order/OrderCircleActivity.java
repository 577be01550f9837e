/*
 * Hosts the local-merchant order list as four tabs in a ViewPager, each an OrderCirclesFragment
 * built with one status string ("" for all). initData builds the fragments and their titles in
 * matching order, gives them to FragmentAdapter, links the TabLayout to the pager, and then jumps
 * to the tab the caller asked for. The static start method is how callers choose that tab.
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

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerOrderCircleComponent;
import com.lansato.daicangCityUser.mvp.contract.OrderCircleContract;
import com.lansato.daicangCityUser.mvp.presenter.OrderCirclePresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.FragmentAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * My local-merchant orders and vouchers, one OrderCirclesFragment tab per order state.
 */
public class OrderCircleActivity extends BaseActivity<OrderCirclePresenter> implements OrderCircleContract.View {

    @BindView(R.id.tab_order)
    TabLayout tabOrder;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * @param position the tab to open: 0 全部, 1 待付款, 2 待消费, 3 待评价 (CustomPayActivity opens 3
     *                 after paying in the shop, which needs no voucher)
     */
    public static void start(Context context, int position) {
        // The tab index travels as the "position" int extra, which initData reads back with a
        // default of 0.
        Intent starter = new Intent(context, OrderCircleActivity.class);
        starter.putExtra("position", position);
        context.startActivity(starter);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOrderCircleComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_circle;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("本地订单");
        // The fragments and the titles are matched by index, so a tab added to one list must be
        // added to the other at the same place.
        List<Fragment> fragmentList = new ArrayList<>();
        // An empty status string is what the first tab passes for all orders.
        fragmentList.add(OrderCirclesFragment.newInstance(""));
        fragmentList.add(OrderCirclesFragment.newInstance("CIRCLE_STAY_PAYMENT"));
        fragmentList.add(OrderCirclesFragment.newInstance("CIRCLE_STAY_USED"));
        fragmentList.add(OrderCirclesFragment.newInstance("CIRCLE_STAY_EVALUATE"));
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待付款");
        titles.add("待消费");
        titles.add("待评价");
        // The pager gets its pages from the fragment list and its labels from titles, both through
        // FragmentAdapter.
        viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList, titles));
        // Tabs are created from the pager's adapter, so this must run after setAdapter.
        tabOrder.setupWithViewPager(viewpager);
        int position = getIntent().getIntExtra("position", 0);
        // Page 0 is already current after setAdapter, so only other positions need a jump.
        // ViewPager's setCurrentItem clamps an index past the last page to the last page.
        if (position != 0) {
            viewpager.setCurrentItem(position);
        }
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

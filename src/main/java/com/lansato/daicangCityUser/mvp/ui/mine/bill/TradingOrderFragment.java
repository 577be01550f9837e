/*
 * Builds a tabbed pager of trade lists, one TradingOrderListFragment per status filter, paired
 * with tab titles of the same index. The tab layout takes its titles from the pager adapter. Each
 * list fragment does its own loading, so the contract callbacks here stay empty.
 */
package com.lansato.daicangCityUser.mvp.ui.mine.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerTradingOrderComponent;
import com.lansato.daicangCityUser.mvp.contract.TradingOrderContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.TradingOrderBean;
import com.lansato.daicangCityUser.mvp.presenter.TradingOrderPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.Fragment2Adapter;
import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 我的交易: my C2C trades by order status, one TradingOrderListFragment per tab (all, listed,
 * waiting for payment, paid, finished, under appeal).
 */
public class TradingOrderFragment extends BaseFragment<TradingOrderPresenter> implements TradingOrderContract.View {

    @BindView(R.id.tab_trading_order)
    TabLayout tabTradingOrder;
    @BindView(R.id.vp_trading_order)
    ViewPager vpTradingOrder;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTradingOrderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_trading_order, container, false);
        }
        return mView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // "" is the all filter, and each other value is a trade state number. No tab has "4", so
        // revoked trades show only under the all tab.
        String[] statuses = {"", "0", "1", "2", "3", "5"};
        // Must stay the same length and order as statuses, because entry i names the tab for
        // statuses[i].
        String[] names = {"全部", "挂单中", "待付款", "待确认", "已完成", "申诉中"};
        for (int i = 0; i < statuses.length; i++) {
            fragments.add(TradingOrderListFragment.newInstance(statuses[i]));
            titles.add(names[i]);
        }
        // The child fragment manager scopes the list fragments to this fragment's lifecycle.
        vpTradingOrder.setAdapter(new Fragment2Adapter(getChildFragmentManager(), fragments, titles));
        // Creates one tab per page, with titles read from the adapter.
        tabTradingOrder.setupWithViewPager(vpTradingOrder);
    }

    /**
     * The lists are the tabs' own; this page asks for none.
     */
    @Override
    public void onTradingOrderListSucc(BaseData<List<TradingOrderBean>> tradingOrderList) {

    }

    @Override
    public void setData(@Nullable Object data) {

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

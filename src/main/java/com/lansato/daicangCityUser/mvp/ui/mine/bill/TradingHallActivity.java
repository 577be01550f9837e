/*
 * Hosts the four trading tabs in a ViewPager tied to a TabLayout. initData builds a fragment list
 * and a title list of the same length, hands both to Fragment2Adapter, and links the tabs to the
 * pager so each tab shows its page's title. The activity requests nothing from its presenter.
 */
package com.lansato.daicangCityUser.mvp.ui.mine.bill;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerTradingHallComponent;
import com.lansato.daicangCityUser.mvp.contract.TradingHallContract;
import com.lansato.daicangCityUser.mvp.presenter.TradingHallPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.Fragment2Adapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 百合交易, the C2C lily trading home: the trading hall by level (TradingHallFragment), publishing
 * a buy or sell order (TardingFragment), my trades (TradingOrderFragment) and buying lily machines
 * (TradingLilyFragment).
 */
public class TradingHallActivity extends BaseActivity<TradingHallPresenter> implements TradingHallContract.View {

    @BindView(R.id.tab_trading)
    TabLayout tabTrading;
    @BindView(R.id.vp_trading)
    ViewPager vpTrading;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTradingHallComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_trading_hall;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("百合交易");
        // Order matters: each title below must stay at the same index as its fragment here.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new TradingHallFragment());
        fragments.add(new TardingFragment());
        fragments.add(new TradingOrderFragment());
        fragments.add(new TradingLilyFragment());
        List<String> titles = new ArrayList<>();
        titles.add("交易大厅");
        titles.add("发布交易");
        titles.add("我的交易");
        titles.add("百合定投");
        vpTrading.setAdapter(new Fragment2Adapter(getSupportFragmentManager(), fragments, titles));
        // A limit equal to the page count keeps every page alive while swiping, so a tab's loaded
        // list or typed form is not rebuilt when the user comes back to it.
        vpTrading.setOffscreenPageLimit(fragments.size());
        // Called after setAdapter so the tabs are created from the adapter's pages and titles.
        tabTrading.setupWithViewPager(vpTrading);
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

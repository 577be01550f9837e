/*
 * Shows one hall level as two tabs, buy listings first and sell listings second. start carries the
 * hall name and the level as extras. initData uses the name as the title, falling back to 交易大厅
 * when it is missing. It passes the level unchanged to both TradingHallListFragment instances,
 * which differ only in trade type.
 */
package com.lansato.daicangCityUser.mvp.ui.mine.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerTradingHallListComponent;
import com.lansato.daicangCityUser.mvp.contract.TradingHallListContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.RealNameData;
import com.lansato.daicangCityUser.mvp.model.entity.TradingHallBean;
import com.lansato.daicangCityUser.mvp.presenter.TradingHallListPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.Fragment2Adapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * One hall (level) of the trading hall: the buy listings (求购) and the sell listings (出售), each a
 * TradingHallListFragment, which loads its own list.
 */
public class TradingHallListActivity extends BaseActivity<TradingHallListPresenter> implements TradingHallListContract.View {

    @BindView(R.id.tab_order)
    TabLayout tabOrder;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Both extras are read back in initData under the same keys, "title" and "level".
     */
    public static void start(Context context, String title, String level) {
        Intent starter = new Intent(context, TradingHallListActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("level", level);
        context.startActivity(starter);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTradingHallListComponent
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
        String title = getIntent().getStringExtra("title");
        // A null title, as when the activity is started without these extras, shows the default
        // name.
        setTitle(title == null ? "交易大厅" : title);
        // Null when the extra is absent; it is passed to both fragments as it is.
        String level = getIntent().getStringExtra("level");
        List<Fragment> fragments = new ArrayList<>();
        // Tab order matches the titles: index 0 is buy with 求购, index 1 is sell with 出售.
        fragments.add(TradingHallListFragment.newInstance("TRADE_TYPE_BUYER", level));
        fragments.add(TradingHallListFragment.newInstance("TRADE_TYPE_SELLER", level));
        List<String> titles = new ArrayList<>();
        titles.add("求购");
        titles.add("出售");
        viewpager.setAdapter(new Fragment2Adapter(getSupportFragmentManager(), fragments, titles));
        // The tabs take their labels from the adapter, so the adapter is set on the pager first.
        tabOrder.setupWithViewPager(viewpager);
    }

    /**
     * The lists and the real-name check are the tabs' own; this screen asks for none.
     */
    @Override
    public void onTradingHallList(BaseData<List<TradingHallBean>> tradingOrderList) {

    }

    @Override
    public void initUserRealType(BaseData<RealNameData> tradingRecords) {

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

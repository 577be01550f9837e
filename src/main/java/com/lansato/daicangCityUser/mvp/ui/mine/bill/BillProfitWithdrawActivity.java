/*
 * Withdrawal records screen: it builds four BillProfitWithdrawFragment pages, one per audit
 * status, pairs them with four titles in a ViewPager and links the TabLayout to that pager. Each
 * page loads its own list; the screen's presenter callback is left empty.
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
import com.lansato.daicangCityUser.di.component.DaggerBillProfitWithdrawComponent;
import com.lansato.daicangCityUser.mvp.contract.BillProfitWithdrawContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.BillWithdrawBean;
import com.lansato.daicangCityUser.mvp.presenter.BillProfitWithdrawPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.Fragment2Adapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 提现记录: one tab per audit status (all, under review, paid out, failed); each tab is a
 * BillProfitWithdrawFragment, which loads its own list.
 */
public class BillProfitWithdrawActivity extends BaseActivity<BillProfitWithdrawPresenter> implements BillProfitWithdrawContract.View {

    @BindView(R.id.tab_order)
    TabLayout tabOrder;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBillProfitWithdrawComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Reuses the layout named activity_order_circle, which holds the tab_order TabLayout and
        // the viewpager used here.
        return R.layout.activity_order_circle;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("提现记录");
        List<Fragment> fragments = new ArrayList<>();
        // Fragments and titles are matched by index, so the two lists must keep the same length
        // and order: "" with 全部, "APPLY" with 审核中, "APPLY_SUCCESS" with 已到账 and "APPLY_FAILED"
        // with 已驳回.
        fragments.add(BillProfitWithdrawFragment.newInstance(""));
        fragments.add(BillProfitWithdrawFragment.newInstance("APPLY"));
        fragments.add(BillProfitWithdrawFragment.newInstance("APPLY_SUCCESS"));
        fragments.add(BillProfitWithdrawFragment.newInstance("APPLY_FAILED"));
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("审核中");
        titles.add("已到账");
        titles.add("已驳回");
        // Fragment2Adapter gets the support fragment manager together with both lists.
        viewpager.setAdapter(new Fragment2Adapter(getSupportFragmentManager(), fragments, titles));
        // setupWithViewPager builds one tab per pager page and labels each from the adapter's page
        // title.
        tabOrder.setupWithViewPager(viewpager);
    }

    /**
     * The lists are the tabs' own; this screen asks for none.
     */
    @Override
    public void onWithdrawBillListSucc(BaseData<List<BillWithdrawBean>> list) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws at once on a null message instead of passing it to the snackbar.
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

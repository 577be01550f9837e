/*
 * Lily bill screen: BillActivity's hooks are filled with BillLilyPresenter's count and list calls
 * and a BillLilyAdapter, and its two presenter callbacks pass the replies on to showCount and
 * showPage.
 */
package com.lansato.daicangCityUser.mvp.ui.mine.bill;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerBillLilyComponent;
import com.lansato.daicangCityUser.mvp.contract.BillLilyContract;
import com.lansato.daicangCityUser.mvp.model.entity.BillLilyBean;
import com.lansato.daicangCityUser.mvp.model.entity.CountBean;
import com.lansato.daicangCityUser.mvp.model.entity.NewBillLilyBean;
import com.lansato.daicangCityUser.mvp.presenter.BillLilyPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.BillLilyAdapter;
import com.jess.arms.di.component.AppComponent;

/**
 * 百合账单: the lily held, and the gains ("收入") or the payments ("支出") of all time or of one
 * month, ten per page.
 */
public class BillLilyActivity extends BillActivity<BillLilyPresenter, BillLilyBean> implements BillLilyContract.View {

    /**
     * The same object that createAdapter returns to the base, kept under its own type for
     * setInOrOut; it is null until createAdapter runs, which the base does first in initData.
     */
    private BillLilyAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBillLilyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title is set before the base starts the first count and list requests.
        setTitle("百合账单");
        super.initData(savedInstanceState);
    }

    @Override
    protected BaseQuickAdapter<BillLilyBean, BaseViewHolder> createAdapter() {
        adapter = new BillLilyAdapter(R.layout.item_bill, mList);
        return adapter;
    }

    @Override
    protected void setInOrOut(boolean in) {
        adapter.setInOrOut(in);
    }

    @Override
    protected void getCount() {
        mPresenter.getLilyBillCount();
    }

    @Override
    protected void getList() {
        // Asks for ten rows of page pageIndex; month is "" for all time, and gainOrPay is "GAIN"
        // or "PAY".
        mPresenter.getLilyBillList(pageIndex, 10, month, gainOrPay);
    }

    @Override
    public void onLilyBillCountSucc(CountBean count) {
        showCount("持有百合：", count);
    }

    @Override
    public void onLilyBillListSucc(NewBillLilyBean bill) {
        // A null reply leaves the rows and the totals as they were.
        if (bill != null) {
            // getMyTeamListPage serves as the page count, which decides in showPage whether more
            // pages load.
            showPage(bill.getLilyIncome(), bill.getLilyExpenditure(), bill.getMyTeamList(), bill.getMyTeamListPage());
        }
    }
}

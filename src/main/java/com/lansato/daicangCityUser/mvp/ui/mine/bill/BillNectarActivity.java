/*
 * Nectar bill screen: BillActivity's hooks are filled with BillNectarPresenter's pollen-or-nectar
 * calls and a BillMallAdapter, and its two presenter callbacks pass the replies on to showCount
 * and showPage.
 */
package com.lansato.daicangCityUser.mvp.ui.mine.bill;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerBillNectarComponent;
import com.lansato.daicangCityUser.mvp.contract.BillNectarContract;
import com.lansato.daicangCityUser.mvp.model.entity.BillMallBean;
import com.lansato.daicangCityUser.mvp.model.entity.CountBean;
import com.lansato.daicangCityUser.mvp.model.entity.NewBillmallBean;
import com.lansato.daicangCityUser.mvp.presenter.BillNectarPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.BillMallAdapter;
import com.jess.arms.di.component.AppComponent;

/**
 * 花蜜账单: the nectar held, and the gains ("收入") or the payments ("支出") of all time or of one
 * month, ten per page. The nectar logs are those of type "HM" (花蜜; "HF" is pollen).
 */
public class BillNectarActivity extends BillActivity<BillNectarPresenter, BillMallBean> implements BillNectarContract.View {

    /**
     * The same object that createAdapter returns to the base, kept under its own type for
     * setInOrOut; it is null until createAdapter runs, which the base does first in initData.
     */
    private BillMallAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBillNectarComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title is set before the base starts the first count and list requests.
        setTitle("花蜜账单");
        super.initData(savedInstanceState);
    }

    @Override
    protected BaseQuickAdapter<BillMallBean, BaseViewHolder> createAdapter() {
        adapter = new BillMallAdapter(R.layout.item_bill, mList);
        return adapter;
    }

    @Override
    protected void setInOrOut(boolean in) {
        adapter.setInOrOut(in);
    }

    @Override
    protected void getCount() {
        // The count call takes no type argument; whatever amount the presenter returns is shown as
        // the nectar held.
        mPresenter.getPollenOrNectarBillCount();
    }

    @Override
    protected void getList() {
        // Page pageIndex of ten rows; the type argument is what sets this list apart from the
        // pollen one served by the same call, and month "" means all time.
        mPresenter.getPollenOrNectarBillList(pageIndex, 10, month, "HM", gainOrPay);
    }

    @Override
    public void onNectarBillCountSucc(CountBean count) {
        showCount("持有花蜜：", count);
    }

    @Override
    public void onNectarBillListSucc(NewBillmallBean bill) {
        // A null reply leaves the rows and the totals as they were.
        if (bill != null) {
            // getMyTeamListPage serves as the page count, which decides in showPage whether more
            // pages load.
            showPage(bill.getNectarIncome(), bill.getNectarExpenditure(), bill.getMyTeamList(), bill.getMyTeamListPage());
        }
    }
}

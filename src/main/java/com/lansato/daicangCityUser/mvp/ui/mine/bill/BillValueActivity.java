package com.lansato.daicangCityUser.mvp.ui.mine.bill;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerBillValueComponent;
import com.lansato.daicangCityUser.mvp.contract.BillValueContract;
import com.lansato.daicangCityUser.mvp.model.entity.BillMallBean;
import com.lansato.daicangCityUser.mvp.model.entity.NewBillmallBean;
import com.lansato.daicangCityUser.mvp.presenter.BillValuePresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.BillMallAdapter;
import com.jess.arms.di.component.AppComponent;

/**
 * 花粉账单 (value bill): the pollen gains ("收入") or payments ("支出") of all time or of one month,
 * ten per page; the pollen logs are those of type "HF" (花粉; "HM" is nectar). The totals of the
 * reply are in its nectar* fields, which the pollen and nectar bills share.
 */
public class BillValueActivity extends BillActivity<BillValuePresenter, BillMallBean> implements BillValueContract.View {

    private BillMallAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBillValueComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("花粉账单");
        findViewById(R.id.tv_balance).setVisibility(View.GONE);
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
        // The pollen bill shows no amount held.
    }

    @Override
    protected void getList() {
        mPresenter.getPollenValueBillList(pageIndex, 10, month, "HF", gainOrPay);
    }

    @Override
    public void onValueBillListSucc(NewBillmallBean bill) {
        if (bill != null) {
            showPage(bill.getNectarIncome(), bill.getNectarExpenditure(), bill.getMyTeamList(), bill.getMyTeamListPage());
        }
    }
}

/*
 * One call, one callback: getWithdrawBillList emits a BaseData holding a list of withdrawal beans,
 * which onWithdrawBillListSucc receives still wrapped.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.BillWithdrawBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * The withdrawal records, one page of one audit status ("" for all).
 */
public interface BillProfitWithdrawContract {
    interface View extends IView {
        void onWithdrawBillListSucc(BaseData<List<BillWithdrawBean>> list);
    }

    interface Model extends IModel {
        /**
         * Paging is int, with pageIndex choosing which page of pageSize records comes back.
         */
        Observable<BaseData<List<BillWithdrawBean>>> getWithdrawBillList(int pageIndex, int pageSize, String profitToCashAuditStatus);
    }
}

package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.CountBean;
import com.lansato.daicangCityUser.mvp.model.entity.NewBillLilyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * The lily (百合) bill: the lily held, and one page of the gains or the payments of a month.
 */
public interface BillLilyContract {
    interface View extends IView {
        void onLilyBillListSucc(NewBillLilyBean bill);

        void onLilyBillCountSucc(CountBean count);
    }

    interface Model extends IModel {
        Observable<BaseData<NewBillLilyBean>> getLilyBillList(int pageIndex, int pageSize, String createTime, String stockLogGainOrPay);

        Observable<BaseData<CountBean>> getLilyBillCount();
    }
}

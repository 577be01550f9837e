package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.CountBean;
import com.lansato.daicangCityUser.mvp.model.entity.NewBillmallBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * The nectar (花蜜) bill: the nectar held, and one page of the gains or the payments of a month.
 */
public interface BillNectarContract {
    interface View extends IView {
        void onNectarBillListSucc(NewBillmallBean bill);

        void onNectarBillCountSucc(CountBean count);
    }

    interface Model extends IModel {
        Observable<BaseData<NewBillmallBean>> getPollenOrNectarBillList(int pageIndex, int pageSize, String addtime,
                                                                        String checkHforhmType, String checkPayType);

        Observable<BaseData<CountBean>> getPollenOrNectarBillCount();
    }
}

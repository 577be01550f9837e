package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.NewBillmallBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * The pollen / value (花粉) bill: one page of the gains or the payments of a month.
 */
public interface BillValueContract {
    interface View extends IView {
        void onValueBillListSucc(NewBillmallBean bill);
    }

    interface Model extends IModel {
        Observable<BaseData<NewBillmallBean>> getPollenValueBillList(int pageIndex, int pageSize, String addtime,
                                                                     String checkHforhmType, String checkPayType);
    }
}

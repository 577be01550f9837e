/*
 * Declares how a screen pages through LilyFixed records by status, cancels a waiting share and
 * shows two counts: Model methods return RxJava Observables, and View callbacks take their
 * results.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.CountBean;
import com.lansato.daicangCityUser.mvp.model.entity.LilyFixedBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 此类用于规范管理 LilyFixed 的 View 和 Model 层
 */
public interface LilyFixedContract {
    interface View extends IView{
        /**
         * The status comes back with the page, so the receiver can match each page to the status
         * it was asked for.
         */
        void onLilyFixedStatusListSucc(BaseData<List<LilyFixedBean>> data, String status);

        void onCancelWaitingSucc();

        /**
         * This takes a bare CountBean while getLilyFixedCount emits BaseData<CountBean>, so the
         * wrapper is opened first; the status count works the same way.
         */
        void onLilyFixedCountSucc(CountBean count);

        void onLilyFixedStatusCountSucc(CountBean baseData);
    }

    interface Model extends IModel {
        Observable<BaseData<List<LilyFixedBean>>> getLilyFixedStatusList(int pageNum, int pageSize, String status);

        Observable<BaseData<String>> cancelWaiting(String shareId,String operateMoney);

        Observable<BaseData<CountBean>> getLilyFixedCount();

        Observable<BaseData<CountBean>> getLilyFixedStatusCount();
    }
}

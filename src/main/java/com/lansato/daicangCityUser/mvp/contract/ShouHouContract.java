/*
 * Declares a list of OrderHMDetail records by state, with page number and size as strings. It has
 * the same signature as getOrderHM in OrderHMSContract but no per-order actions.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.OrderHMDetail;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 此类用于规范管理 ShouHou 的 View 和 Model 层
 */
public interface ShouHouContract {
    interface View extends IView{
        void initOrderHMList(List<OrderHMDetail> data);
    }

    interface Model extends IModel {
        Observable<List<OrderHMDetail>> getOrderHM(String state, String pageNum, String pageSize);

    }
}

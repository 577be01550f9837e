/*
 * Declares the OrderHM list by state, with paging as strings, and three per-order actions. Each
 * action emits BaseData<String> and has its own View callback taking that value, while the list
 * arrives as a bare OrderHMDetail list.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.OrderHMDetail;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 此类用于规范管理 OrderHMS 的 View 和 Model 层
 */
public interface OrderHMSContract {
    interface View extends IView{
        void initOrderHMList(List<OrderHMDetail> list);

        void initlaterGetOrder(BaseData<String> baseData);

        void initGetOrder(BaseData<String> baseData);

        void initOrderCancel(BaseData<String> data);
    }

    interface Model extends IModel {
        Observable<List<OrderHMDetail>> getOrderHM(String state, String pageNum, String pageSize);

        Observable<BaseData<String>> laterGetOrder(String orderId);

        Observable<BaseData<String>> isGetOrder(String orderId);

        /**
         * This takes an id where the other two actions take an orderId; all three are strings.
         */
        Observable<BaseData<String>> cancleOrder(String id);
    }
}

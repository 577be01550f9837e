/*
 * Declares fetching one order's details by an id string: getOrderDetail emits a bare OrderDetail,
 * which initOrderDetail takes as it is.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.OrderDetail;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * 此类用于规范管理 OrderDetail 的 View 和 Model 层
 */
public interface OrderDetailContract {
    interface View extends IView{
        void initOrderDetail(OrderDetail orderDetail);
    }

    interface Model extends IModel {
        Observable<OrderDetail> getOrderDetail(String orderId);
    }
}

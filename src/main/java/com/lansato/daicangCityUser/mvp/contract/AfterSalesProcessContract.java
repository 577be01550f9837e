/*
 * Declares one round trip: the Model turns an order number into an Observable of its
 * return-progress detail, the very type the View's single callback accepts.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.OrderReturnProgressDetail;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * 此类用于规范管理 AfterSalesProcess 的 View 和 Model 层
 */
public interface AfterSalesProcessContract {
    interface View extends IView {
        void initOrderReturnProgress(OrderReturnProgressDetail detail);
    }

    interface Model extends IModel {
        Observable<OrderReturnProgressDetail> getOrderReturnProgress(String orderSn);
    }
}

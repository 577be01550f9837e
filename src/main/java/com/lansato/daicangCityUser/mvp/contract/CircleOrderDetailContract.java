package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.OrderCirclesDetail;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * 此类用于规范管理 CircleOrderDetail 的 View 和 Model 层: one local-merchant order, which can be
 * cancelled while unpaid and marked consumed while its voucher is unused.
 */
public interface CircleOrderDetailContract {
    interface View extends IView {
        void initCircleOrderDetail(OrderCirclesDetail detail);

        void initOrderCancel(String result);

        void initOrderUsed(String result);
    }

    interface Model extends IModel {
        Observable<OrderCirclesDetail> getCircleOrderDetail(String orderId);

        Observable<String> cancelOrder(String orderId);

        Observable<String> circleOrderUsed(String orderId);
    }
}

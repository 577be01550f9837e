/*
 * Declares listing orders by state, with page number and size as strings, and cancelling one order
 * by id.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.OrderCircleDetail;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 此类用于规范管理 OrderCircles 的 View 和 Model 层
 */
public interface OrderCirclesContract {
    interface View extends IView{
        void initOrderCircleList(List<OrderCircleDetail> list);

        void initOrderCancel(String orderId);
    }

    interface Model extends IModel {
        Observable<List<OrderCircleDetail>> getOrderCircle(String state, String pageNum, String pageSize);

        /**
         * This emits a String and initOrderCancel takes a String, so the cancel result reaches the
         * View as text, not wrapped in BaseData.
         */
        Observable<String> cancleOrder(String orderId);
    }
}

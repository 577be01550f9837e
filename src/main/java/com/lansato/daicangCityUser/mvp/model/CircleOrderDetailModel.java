/*
 * Loads one merchant order, cancels it, or marks its voucher used, each by order id. Every reply
 * passes through data, so the presenter gets the payload only when the server answers "200", and
 * otherwise an error with the server's message.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.CircleOrderDetailContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.OrderCirclesDetail;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * One local-merchant order (order-circle/not-anonym/get-order), cancelling it and marking its voucher consumed.
 */
@ActivityScope
public class CircleOrderDetailModel extends BaseModel implements CircleOrderDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CircleOrderDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<OrderCirclesDetail> getCircleOrderDetail(String orderId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCircleOrderDetail(orderId)
                .map(CircleOrderDetailModel::data);
    }

    @Override
    public Observable<String> cancelOrder(String orderId) {
        // Emits the reply's string data on success; the server performs the cancellation itself.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelCircleOrder(orderId)
                .map(CircleOrderDetailModel::data);
    }

    @Override
    public Observable<String> circleOrderUsed(String orderId) {
        // Same unwrapping as cancelOrder; the id is sent as given.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).circleOrderUsed(orderId)
                .map(CircleOrderDetailModel::data);
    }

    /**
     * The reply's data; a refused reply (code other than "200") fails the stream with the
     * server's message, which the error handler shows.
     */
    private static <T> T data(BaseData<T> reply) throws Exception {
        // A null code also fails the check, because equals is called on the constant; code "403"
        // with message "x" becomes Exception("x").
        if (!"200".equals(reply.getCode())) {
            throw new Exception(reply.getMsg());
        }
        return reply.getData();
    }
}

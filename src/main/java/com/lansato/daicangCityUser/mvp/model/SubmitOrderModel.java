/*
 * Sends two requests, the circle order via submitCircleOrder and the product's SKU via
 * getProduceSKU, and unwraps both with the shared data helper. A refused reply reaches onError
 * with the server's message, and a successful one emits just the entity.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.SubmitOrderContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.SKUDetail;
import com.lansato.daicangCityUser.mvp.model.entity.SubmitOrderDetail;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Orders one local-merchant product (order-circle/not-anonym/cricleOrder).
 */
@ActivityScope
public class SubmitOrderModel extends BaseModel implements SubmitOrderContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SubmitOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<SubmitOrderDetail> submitOrder(Map<String, Object> params) {
        // The Map is passed to submitCircleOrder unchanged; its keys and values are up to the
        // caller.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).submitCircleOrder(params)
                .map(SubmitOrderModel::data);
    }

    @Override
    public Observable<SKUDetail> getProduceSKU(String produceId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProduceSKU(produceId)
                .map(SubmitOrderModel::data);
    }

    /**
     * The reply's data; a refused reply (code other than "200") fails the stream with the
     * server's message, which the error handler shows.
     */
    private static <T> T data(BaseData<T> reply) throws Exception {
        // A null code fails the "200".equals test and counts as refused. The checked Exception is
        // allowed because RxJava 2's Function.apply declares throws Exception. Code "200" with
        // null data still fails, through the NullPointerException from map.
        if (!"200".equals(reply.getCode())) {
            throw new Exception(reply.getMsg());
        }
        return reply.getData();
    }
}

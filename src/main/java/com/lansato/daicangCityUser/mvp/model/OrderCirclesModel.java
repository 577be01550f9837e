/*
 * Both requests go through the shared data helper, so the subscriber sees either the payload or
 * one Exception whose message is the server's msg. For the list, the payload is a page of orders;
 * for cancelling, it is the server's String reply. The class is fragment-scoped, so each fragment
 * component gets its own instance.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.OrderCirclesContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.OrderCircleDetail;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * My local-merchant orders of one state, a page at a time, and cancelling one.
 */
@FragmentScope
public class OrderCirclesModel extends BaseModel implements OrderCirclesContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OrderCirclesModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<List<OrderCircleDetail>> getOrderCircle(String state, String pageNum, String pageSize) {
        // state, pageNum and pageSize go to the service in that order. A "200" reply with null
        // data still fails in map with RxJava's NullPointerException.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOrderCircle(state, pageNum, pageSize)
                .map(OrderCirclesModel::data);
    }

    @Override
    public Observable<String> cancleOrder(String orderId) {
        // The contract's cancleOrder calls the service's cancelCircleOrder, not its cancleOrder,
        // which OrderHMSModel uses.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelCircleOrder(orderId)
                .map(OrderCirclesModel::data);
    }

    /**
     * The reply's data; a refused reply (code other than "200") fails the stream with the
     * server's message, which the error handler shows.
     */
    private static <T> T data(BaseData<T> reply) throws Exception {
        // Putting the constant first makes a missing code count as a refusal instead of throwing
        // NullPointerException.
        if (!"200".equals(reply.getCode())) {
            throw new Exception(reply.getMsg());
        }
        return reply.getData();
    }
}

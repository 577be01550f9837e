/*
 * Serves one status tab. getOrderHM unwraps a page of orders without checking the reply code. The
 * three per-order actions return the BaseData wrapper so the caller can read code and msg, and
 * each sends only the order id. The class is fragment-scoped, so each fragment component has its
 * own instance.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.OrderHMSContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.OrderHMDetail;

import java.util.List;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class OrderHMSModel extends BaseModel implements OrderHMSContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OrderHMSModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<List<OrderHMDetail>> getOrderHM(String state, String pageNum, String pageSize) {
        // Null data on a refused reply fails with RxJava's NullPointerException, while an empty
        // list arrives as a normal page.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOrderHM(state, pageNum, pageSize)
                .map(BaseData::getData);
    }

    @Override
    public Observable<BaseData<String>> laterGetOrder(String orderId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).laterGetOrder(orderId);
    }

    @Override
    public Observable<BaseData<String>> isGetOrder(String orderId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).isGetOrder(orderId);
    }

    @Override
    public Observable<BaseData<String>> cancleOrder(String id) {
        // Calls the service's cancleOrder, which is distinct from the cancelCircleOrder that
        // OrderCirclesModel uses.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancleOrder(id);
    }
}

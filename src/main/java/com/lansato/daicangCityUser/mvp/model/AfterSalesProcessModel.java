/*
 * Activity-scoped model that loads the after-sales progress for one order through CommonService
 * and returns only the OrderReturnProgressDetail carried in the BaseData envelope. Besides this
 * request, it holds an injected Gson and Application that onDestroy clears.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.AfterSalesProcessContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.OrderReturnProgressDetail;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class AfterSalesProcessModel extends BaseModel implements AfterSalesProcessContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AfterSalesProcessModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected references once the base model is torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * orderSn is forwarded unchanged and the request is made per subscription; a null detail in
     * the response ends the stream with a NullPointerException from map rather than an emission.
     */
    @Override
    public Observable<OrderReturnProgressDetail> getOrderReturnProgress(String orderSn) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getOrderReturnProgress(orderSn)
                .map(new Function<BaseData<OrderReturnProgressDetail>, OrderReturnProgressDetail>() {
                    @Override
                    public OrderReturnProgressDetail apply(BaseData<OrderReturnProgressDetail> orderReturnProgressDetailBaseData) throws Exception {
                        return orderReturnProgressDetailBaseData.getData();
                    }
                });
    }
}

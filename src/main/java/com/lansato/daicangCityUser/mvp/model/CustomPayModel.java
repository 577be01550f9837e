/*
 * Submits an order and fetches payment data through the CommonService Retrofit interface, and
 * holds the injected Gson and Application until onDestroy() clears them. submitOrder() unwraps the
 * response to the SubmitOrderDetail alone. The two payment methods return the whole BaseData
 * wrapper, so the caller checks the result itself.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.CustomPayContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.SubmitOrderDetail;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CustomPayModel extends BaseModel implements CustomPayContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CustomPayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<SubmitOrderDetail> submitOrder(Map<String, Object> map) {
        // The map is passed unchanged to submitCircleOrder, so its keys are whatever the service
        // expects. If getData() returns null, RxJava 2's map signals a NullPointerException error
        // rather than emitting, and the response code is discarded either way.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).submitCircleOrder(map)
                .map(new Function<BaseData<SubmitOrderDetail>, SubmitOrderDetail>() {
                    @Override
                    public SubmitOrderDetail apply(BaseData<SubmitOrderDetail> stringBaseData) throws Exception {
                        return stringBaseData.getData();
                    }
                });
    }

    @Override
    public Observable<BaseData<String>> getALiPayData(String order,String goodsType) {
        // Same shape as getWXPayData below; only the service method differs.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getALiPayData(order,goodsType);
    }

    @Override
    public Observable<BaseData<String>> getWXPayData(String order, String goodsType) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getWXPayData(order,goodsType);
    }
}

/*
 * Fetches payment data for an order through the CommonService Retrofit interface, one method per
 * payment channel, and holds the injected Gson and Application until onDestroy() clears them. Both
 * calls hand back the service's Observable unchanged, so the caller gets the full BaseData wrapper
 * and must read its code and data itself.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.ConfirmPayContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ConfirmPayModel extends BaseModel implements ConfirmPayContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ConfirmPayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseData<String>> getALiPayData(String order,String goodsType) {
        // The service object is obtained from mRepositoryManager, inherited from BaseModel, on
        // every call rather than kept in a field.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getALiPayData(order,goodsType);
    }

    @Override
    public Observable<BaseData<String>> getWXPayData(String order, String goodsType) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getWXPayData(order,goodsType);
    }
}

/*
 * Activity-scoped model that sends address create and edit requests through the CommonService
 * interface obtained from the repository manager. Both methods pass the caller's map through
 * untouched and unwrap the BaseData envelope, so presenters receive only the payload string.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.AddAddressContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class AddAddressModel extends BaseModel implements AddAddressContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddAddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The map is forwarded as-is, so its keys must match what CommonService.addAddress expects;
     * the returned Observable is cold, and nothing is sent until it is subscribed.
     */
    @Override
    public Observable<String> addAddress(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).addAddress(map)
                .map(new Function<BaseData<String>, String>() {
                    @Override
                    public String apply(BaseData<String> stringBaseData) throws Exception {
                        // If getData returns null, RxJava's map rejects it and the stream ends in
                        // a NullPointerException error instead of emitting.
                        return stringBaseData.getData();
                    }
                });
    }

    @Override
    public Observable<String> editAddress(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).editAddress(map)
                .map(new Function<BaseData<String>, String>() {
                    @Override
                    public String apply(BaseData<String> stringBaseData) throws Exception {
                        return stringBaseData.getData();
                    }
                });
    }
}

/*
 * Requests goods lists with the caller's query map and emits the reply's data without checking the
 * reply code.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.lansato.daicangCityUser.mvp.contract.CategoriesContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.ProduceDetailList;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Activity-scoped, so Dagger gives each activity component its own instance.
 */
@ActivityScope
public class CategoriesModel extends BaseModel implements CategoriesContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CategoriesModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<List<ProduceDetailList>> getProduceList(Map<String, Object> params) {
        // The lambda only unwraps data; if data is null, RxJava 2's map fails the stream with a
        // NullPointerException.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProduceList(params)
                .map(baseData -> baseData.getData());
    }
}

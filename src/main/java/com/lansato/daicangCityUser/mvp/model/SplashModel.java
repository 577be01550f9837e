/*
 * Makes one request for the launch screen and returns the raw BaseData<SplashData>, so the caller
 * reads the code and data itself. The model adds no mapping or error handling of its own.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.SplashContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.SplashData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Launch screen data: the splash advert, asked for with the app's version name as the
 * slideshowAdvertisingMeasure query.
 */
@ActivityScope
public class SplashModel extends BaseModel implements SplashContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseData<SplashData>> getSplashData(String versionName) {
        // versionName is passed straight through. The model does not read it from the injected
        // Application, so the caller must supply it.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSplashData(versionName);
    }
}

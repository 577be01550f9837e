/*
 * Posts a key and an OkHttp RequestBody to the Retrofit CommonService, which it obtains from the
 * repository manager, through either of two methods. Both methods return the raw ResponseBody, so
 * the caller has to parse the reply, unlike models that unwrap a BaseData envelope. Injected Gson
 * and Application are cleared in onDestroy.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.FaceVerifacePhotoContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

@ActivityScope
public class FaceVerifacePhotoModel extends BaseModel implements FaceVerifacePhotoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FaceVerifacePhotoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResponseBody> shibieIDCard(String key, RequestBody body) {
        // A ResponseBody holds an open stream, so whoever consumes the emitted value must read it
        // fully or close it.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .shibieIDCard(key, body);
    }

    @Override
    public Observable<ResponseBody> shibieBandCard(String key, RequestBody body) {
        // Same shape as the method above; only the CommonService endpoint differs.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .shibieBandCard(key, body);
    }
}

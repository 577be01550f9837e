package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.SubmitGrowthContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Writing a growth-diary post: each photo is uploaded on its own (the reply's data is its URL),
 * then the post goes up with the URLs. An upload whose code is not "200" ends the stream with an
 * error carrying the server's message; the post's reply goes to the view whole.
 */
@ActivityScope
public class SubmitGrowthModel extends BaseModel implements SubmitGrowthContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SubmitGrowthModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseData> submitGrowth(String circlePublishType, String circleImages, String circleContent) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .submitGrowth(circlePublishType, circleImages, circleContent);
    }

    @Override
    public Observable<String> uploadImage(String imageType, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .uploadImage(imageType, body).map(data -> {
                    if (!"200".equals(data.getCode())) {
                        throw new Exception(data.getMsg());
                    }
                    return data.getData();
                });
    }
}

/*
 * Network side of the review-submission screen. uploadImage posts a picture and emits the string
 * found in the reply's data. submitReview sends the review as a map of parameters. Both requests
 * go through the CommonService obtained from the repository manager, and the model keeps no state
 * between calls.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.SubmitReviewContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;

import java.util.Map;

import okhttp3.RequestBody;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SubmitReviewModel extends BaseModel implements SubmitReviewContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SubmitReviewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the references to Gson and the Application once the owning screen is destroyed.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseData> submitReview(Map<String, Object> params) {
        // The map is forwarded unchanged and the reply comes back raw, so checking its code is
        // left to the subscriber.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).submitReview(params);
    }

    @Override
    public Observable<String> uploadImage(String file, RequestBody body) {
        // BaseData::getData unwraps the string. RxJava 2's map does not accept a null result, so a
        // reply without data ends the stream in onError instead of emitting an item.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadImage(file, body)
                .map(BaseData::getData);
    }
}

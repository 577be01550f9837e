/*
 * Sends user feedback: updateUserFeedback hands the caller's parameter map to the Retrofit
 * CommonService obtained from the repository manager and returns the BaseData Observable
 * untouched. Gson and Application come in by field injection after construction and are set to
 * null in onDestroy.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.FeedbackContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 通过这里可以了解 Retrofit 和 RxJava 是如何进行网络请求和数据处理的
 */
@ActivityScope
public class FeedbackModel extends BaseModel implements FeedbackContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FeedbackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseData<String>> updateUserFeedback(Map<String, Object> maps) {
        // The map is passed on without any checks, so checking its keys and values is left to the
        // caller or the server, and failures arrive through the Observable.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .updateUserFeedback(maps);

    }
}

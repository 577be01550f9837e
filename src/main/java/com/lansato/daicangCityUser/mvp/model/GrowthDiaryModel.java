/*
 * Serves the growth-diary fragment from the shared Retrofit service with the post list and a like
 * toggle.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.GrowthDiaryContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ForumDetail;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Growth-diary posts and likes. The list's reply is opened (code not "200": an error with the
 * server's message; no list: an empty one); the like's reply goes to the view whole.
 */
@FragmentScope
public class GrowthDiaryModel extends BaseModel implements GrowthDiaryContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public GrowthDiaryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<List<ForumDetail>> getForumList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getForumList(params).map(data -> {
                    // A null code also fails; code "500" with msg "busy" becomes Exception("busy")
                    // in onError.
                    if (!"200".equals(data.getCode())) {
                        throw new Exception(data.getMsg());
                    }
                    // An empty list instead of null keeps the stream emitting when a page has no
                    // posts.
                    return data.getData() != null ? data.getData() : new ArrayList<ForumDetail>();
                });
    }

    @Override
    public Observable<BaseData> editGoodGrowth(String circleId, boolean good) {
        // good is sent as given, true to like and false to unlike; the reply is not checked here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .editGoodGrowth(circleId, good);
    }
}

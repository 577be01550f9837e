/*
 * Fetches one page of forum posts through the shared Retrofit service and turns the reply into a
 * plain list or an error.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.ForumContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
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
 * The forum tab's lists. A reply whose code is not "200" ends the stream with an error carrying
 * the server's message; a reply without a list emits an empty one.
 */
@FragmentScope
public class ForumModel extends BaseModel implements ForumContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ForumModel(IRepositoryManager repositoryManager) {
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
                    // The constant-first equals makes a missing code a failure; code "500" with
                    // message "busy" reaches onError as Exception("busy").
                    if (!"200".equals(data.getCode())) {
                        throw new Exception(data.getMsg());
                    }
                    // An empty list is emitted instead of null, because RxJava 2's map would turn
                    // null into an error; the view then gets an empty page.
                    return data.getData() != null ? data.getData() : new ArrayList<ForumDetail>();
                });
    }
}

/*
 * Serves the post screen with three requests: the post by id and type, a page of its comments, and
 * a new comment. The first two run checkCode before unwrapping, while the comment's reply is
 * passed on untouched.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.GrowthDetailContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.GrowthCommentData;
import com.lansato.daicangCityUser.mvp.model.entity.GrowthDetailData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One post, its comments and a new comment. Opened replies whose code is not "200" end the stream
 * with an error carrying the server's message; the new comment's reply goes to the view whole.
 */
@ActivityScope
public class GrowthDetailModel extends BaseModel implements GrowthDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public GrowthDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<GrowthDetailData> getDetail(String circleId, String circleType) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getGrowthDetail(circleId, circleType).map(data -> {
                    checkCode(data);
                    // Once the code passes, data is returned without a null check; a "200" reply
                    // without data makes RxJava 2's map end the stream with NullPointerException.
                    return data.getData();
                });
    }

    @Override
    public Observable<List<GrowthCommentData>> getGrowthCommentList(String circleId, String pageIndex, String pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getGrowthCommentList(circleId, pageIndex, pageSize).map(data -> {
                    checkCode(data);
                    // A missing comment list becomes an empty one, so a page with no comments
                    // still emits.
                    return data.getData() != null ? data.getData() : new ArrayList<GrowthCommentData>();
                });
    }

    @Override
    public Observable<BaseData> addGrowthComment(String content, String circleId) {
        // No code check here; the raw BaseData goes to the caller, which reads the code and
        // message itself.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .addGrowthComment(content, circleId);
    }

    /**
     * Throws a plain Exception carrying the server's msg whenever the code is anything but "200",
     * including null; code "400" with msg "empty" gives Exception("empty").
     */
    private static void checkCode(BaseData<?> data) throws Exception {
        if (!"200".equals(data.getCode())) {
            throw new Exception(data.getMsg());
        }
    }
}

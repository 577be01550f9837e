/*
 * Fetches one page of the user's reviews and hands back only the list from the reply. getData is
 * applied without looking at the reply code. A refused reply with null data therefore ends the
 * stream with RxJava's NullPointerException, while an empty list is delivered normally.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.MyReviewListContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ReviewListDetail;

import java.util.List;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MyReviewListModel extends BaseModel implements MyReviewListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyReviewListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<List<ReviewListDetail>> getReviewList(String pageNum, String pageSize) {
        // pageNum and pageSize are Strings and go to the service unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getReviewList(pageNum, pageSize)
                .map(BaseData::getData);
    }
}

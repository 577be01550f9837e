/*
 * Fetches one review's details by id and type through CommonService.getReviewDetail and emits only
 * the ReviewDetail inside the BaseData reply. The injected Gson and Application are released in
 * onDestroy.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.ReviewDetailContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ReviewDetail;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ReviewDetailModel extends BaseModel implements ReviewDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ReviewDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * billNo is the review's type as ReviewDetailActivity sends it ("1" mall, "2" merchant).
     */
    @Override
    public Observable<ReviewDetail> getReviewDetail(String id, String billNo) {
        // The reply's code is not read. A refused reply with a null data field ends the stream
        // with RxJava 2's NullPointerException rather than with the server's message.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getReviewDetail(id, billNo)
                .map(BaseData::getData);
    }
}

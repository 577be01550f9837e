/*
 * Supports filing a complaint on a trading order. uploadImage sends a picture with an imageType
 * and emits the string in the reply's data. tradingOrderComplain sends the order's sequenceId, the
 * complaint text and two image strings. Only the upload is unwrapped; the complaint's BaseData is
 * returned as received.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.TradingOrderComplainContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import okhttp3.RequestBody;

import javax.inject.Inject;

/**
 * One instance per activity component.
 */
@ActivityScope
public class TradingOrderComplainModel extends BaseModel implements TradingOrderComplainContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TradingOrderComplainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseData<String>> tradingOrderComplain(String sequenceId, String applyContent, String image1, String image2) {
        // The four strings are forwarded in this order, and the reply is not checked here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).tradingOrderComplain(sequenceId, applyContent, image1, image2);
    }

    /**
     * The uploaded image's URL (the reply's data).
     */
    @Override
    public Observable<String> uploadImage(String imageType, RequestBody body) {
        // This mapper has no null check. RxJava 2's map rejects a null result, so a reply without
        // data still ends in onError, but with a NullPointerException rather than the server's
        // msg.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadImage(imageType, body)
                .map(new Function<BaseData<String>, String>() {
                    @Override
                    public String apply(BaseData<String> baseData) throws Exception {
                        return baseData.getData();
                    }
                });
    }
}

/*
 * Fetches tracking details for a shipment. getWuLiuData takes the courier name and the waybill
 * number, passes them to CommonService in reversed order, and emits the WuLiuData from the reply.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.WuLiuContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.WuLiuData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * One instance per activity component.
 */
@ActivityScope
public class WuLiuModel extends BaseModel implements WuLiuContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WuLiuModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The contract's order: the courier's name first, then the waybill number; the service takes
     * them the other way round (wuliuSn, wuLiuName).
     */
    @Override
    public Observable<WuLiuData> getWuLiuData(String company, String id) {
        // The first argument is id, then company. map(BaseData::getData) has no null check, so a
        // reply without data ends in RxJava's null-value error rather than carrying the server's
        // msg.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getWuLiuDetail(id, company)
                .map(BaseData::getData);
    }
}

/*
 * Forwards four requests to the shared Retrofit service and returns each reply whole, leaving code
 * checks and unwrapping to the caller: a paged status list, cancelling a wait, and two counts.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.LilyFixedContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.CountBean;
import com.lansato.daicangCityUser.mvp.model.entity.LilyFixedBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class LilyFixedModel extends BaseModel implements LilyFixedContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LilyFixedModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseData<List<LilyFixedBean>>> getLilyFixedStatusList(int pageNum, int pageSize, String status) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLilyFixedStatusList(pageNum, pageSize, status);
    }

    @Override
    public Observable<BaseData<String>> cancelWaiting(String machineId, String payPass) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelWaiting(machineId, payPass);
    }

    @Override
    public Observable<BaseData<CountBean>> getLilyFixedCount() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLilyFixedCount();
    }

    @Override
    public Observable<BaseData<CountBean>> getLilyFixedStatusCount() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLilyFixedStatusCount();
    }
}

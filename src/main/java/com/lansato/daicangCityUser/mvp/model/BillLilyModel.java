/*
 * Fetches the lily bill list and the lily bill count as RxJava Observables. Each call gets the
 * CommonService Retrofit interface from the repository manager and passes the arguments straight
 * through. The Gson and Application fields are filled by field injection after the constructor
 * runs. onDestroy sets both to null, so nothing should read them after teardown.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.BillLilyContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.CountBean;
import com.lansato.daicangCityUser.mvp.model.entity.NewBillLilyBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class BillLilyModel extends BaseModel implements BillLilyContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BillLilyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * No mapping is applied: the service's Observable comes back with its BaseData envelope
     * intact, and null or empty filter strings reach the service exactly as given.
     */
    @Override
    public Observable<BaseData<NewBillLilyBean>> getLilyBillList(int pageIndex, int pageSize,String createTime,String stockLogGainOrPay) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLilyBillList(pageIndex, pageSize,createTime,stockLogGainOrPay);
    }


    @Override
    public Observable<BaseData<CountBean>> getLilyBillCount() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLilyBillCount();
    }
}

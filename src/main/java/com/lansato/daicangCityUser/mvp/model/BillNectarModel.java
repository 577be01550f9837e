/*
 * Supplies the pollen-or-nectar bill list and its count as RxJava Observables. Each call obtains
 * the CommonService Retrofit interface from the repository manager and forwards its arguments.
 * Gson and Application are set by field injection once the constructor has run. Both are cleared
 * in onDestroy, after which they read as null.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.BillNectarContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.CountBean;
import com.lansato.daicangCityUser.mvp.model.entity.NewBillmallBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class BillNectarModel extends BaseModel implements BillNectarContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BillNectarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 花蜜账单列表
     */
    @Override
    public Observable<BaseData<NewBillmallBean>> getPollenOrNectarBillList(int pageIndex, int pageSize, String addtime,
                                                                           String checkHforhmType,String checkPayType) {
        // addtime, checkHforhmType and checkPayType get no defaulting or validation here. The
        // reply stays wrapped in BaseData, and the caller must unwrap it.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getPollenOrNectarBillList(pageIndex, pageSize,addtime,checkHforhmType,checkPayType);
    }


    @Override
    public Observable<BaseData<CountBean>> getPollenOrNectarBillCount() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPollenOrNectarBillCount();
    }
}

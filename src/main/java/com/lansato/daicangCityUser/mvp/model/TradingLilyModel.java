/*
 * Fragment-scoped access for a purchase page. buyTradingLily buys by machineType using the payment
 * password, getAllTradingLily loads a TradingLilyBean, and getUserRealType loads the real-name
 * record. Every method forwards to CommonService and hands back the raw BaseData reply.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.TradingLilyContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.RealNameData;
import com.lansato.daicangCityUser.mvp.model.entity.TradingLilyBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * FragmentScope gives one instance per fragment component.
 */
@FragmentScope
public class TradingLilyModel extends BaseModel implements TradingLilyContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TradingLilyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseData<String>> buyTradingLily(String machineType, String payPass) {
        // There is no local check of machineType or payPass, so an empty password is still sent.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).buyTradingLily(machineType, payPass);
    }

    @Override
    public Observable<BaseData<TradingLilyBean>> getAllTradingLily() {
        // The reply's data is a single TradingLilyBean, not a list.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAllTradingLily();
    }

    @Override
    public Observable<BaseData<RealNameData>> getUserRealType() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserRealType();
    }
}

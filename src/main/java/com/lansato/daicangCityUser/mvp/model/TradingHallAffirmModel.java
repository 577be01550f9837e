/*
 * Sends the confirmation of a trading-hall trade, identified by tradeId and authorised by payPass,
 * through CommonService. It returns the reply wrapped in BaseData for the presenter to read.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.TradingHallAffirmContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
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
public class TradingHallAffirmModel extends BaseModel implements TradingHallAffirmContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TradingHallAffirmModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseData<String>> tradingAffirm(String tradeId, String payPass) {
        // The reply is neither unwrapped nor checked here, so a failure code arrives as a normal
        // item and not as an error.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).tradingAffirm(tradeId, payPass);
    }
}

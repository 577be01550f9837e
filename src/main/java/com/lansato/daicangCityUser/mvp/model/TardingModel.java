/*
 * Data access for a fragment-scoped trading page. It places a trade from tradeType, tradeNum,
 * tradePrice and payPass, lists the user's TradingRecordBean records, and fetches the real-name
 * record. Each method forwards to CommonService and returns the wrapped reply unchanged, so the
 * presenter reads the code, message and data itself.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.TardingContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.RealNameData;
import com.lansato.daicangCityUser.mvp.model.entity.TradingRecordBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * FragmentScope gives one instance per fragment component, unlike the activity-scoped models
 * around it.
 */
@FragmentScope
public class TardingModel extends BaseModel implements TardingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TardingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseData<String>> trading(String tradeType, String tradeNum, String tradePrice, String payPass) {
        // All four strings go out as given; nothing is validated or trimmed here, so empty values
        // reach the server.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).trading(tradeType, tradeNum, tradePrice, payPass);
    }

    @Override
    public Observable<BaseData<List<TradingRecordBean>>> getTradingRecordList() {
        // The list stays inside BaseData, so an empty history arrives as an ordinary item, not as
        // an error.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTradingRecordList();
    }

    @Override
    public Observable<BaseData<RealNameData>> getUserRealType() {
        // Same real-name request as TradingHallListModel and TradingLilyModel, and it is likewise
        // returned unwrapped.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserRealType();
    }
}

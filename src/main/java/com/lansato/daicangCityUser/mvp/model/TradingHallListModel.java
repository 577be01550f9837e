/*
 * Loads one page of trading-hall listings filtered by tradeType and level, and fetches the user's
 * real-name record. Both calls forward to CommonService and return BaseData unchanged.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.TradingHallListContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.RealNameData;
import com.lansato.daicangCityUser.mvp.model.entity.TradingHallBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * One instance per activity component.
 */
@ActivityScope
public class TradingHallListModel extends BaseModel implements TradingHallListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TradingHallListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseData<List<TradingHallBean>>> getTradingHallList(String tradeType, String level, int pageNum, int pageSize) {
        // pageNum and pageSize pass straight through; whether the first page is 0 or 1 is decided
        // by the server, not here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTradingHallList(tradeType, level, pageNum, pageSize);
    }

    @Override
    public Observable<BaseData<RealNameData>> getUserRealType() {
        // Unwrapped BaseData, so the caller checks the code before reading the RealNameData.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserRealType();
    }
}

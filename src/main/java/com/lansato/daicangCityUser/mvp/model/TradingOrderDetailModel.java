/*
 * Backs an order detail screen that loads one TradingOrderBean by tradeId. It offers three actions
 * on that order: oprTradingOrderToPay and oprTradingOrderToFinish, which both need payPass, and
 * cheXiao, which needs only tradeId. Each call forwards to CommonService and returns the raw
 * BaseData reply, leaving every result check to the presenter.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.TradingOrderDetailContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.TradingOrderBean;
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
public class TradingOrderDetailModel extends BaseModel implements TradingOrderDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TradingOrderDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseData<TradingOrderBean>> getTradingOrderDetail(String tradeId) {
        // The bean is not unwrapped, so a missing order shows up as null data inside a normal
        // item.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTradingOrderDetail(tradeId);
    }

    @Override
    public Observable<BaseData<String>> oprTradingOrderToPay(String tradeId, String payPass) {
        // payPass is sent exactly as given, both here and in oprTradingOrderToFinish.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).oprTradingOrderToPay(tradeId, payPass);
    }

    @Override
    public Observable<BaseData<String>> cheXiao(String tradeId) {
        // The contract's cheXiao maps to CommonService's capitalised CheXiao, and its only
        // argument is tradeId.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).CheXiao(tradeId);
    }

    @Override
    public Observable<BaseData<String>> oprTradingOrderToFinish(String tradeId, String payPass) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).oprTradingOrderToFinish(tradeId, payPass);
    }
}

/*
 * Fragment-scoped source for a list of trading orders. getTradingOrderList asks CommonService for
 * one page filtered by a status string and returns the wrapped list as received.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.TradingOrderContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.TradingOrderBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * FragmentScope gives one instance per fragment component.
 */
@FragmentScope
public class TradingOrderModel extends BaseModel implements TradingOrderContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TradingOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseData<List<TradingOrderBean>>> getTradingOrderList(int page, int size, String status) {
        // The argument order is page, size, status. Any result, including an empty page, arrives
        // as one BaseData item with no checks here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTradingOrderList(page, size, status);
    }
}

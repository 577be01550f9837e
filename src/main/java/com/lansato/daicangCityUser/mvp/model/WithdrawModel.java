/*
 * Serves a withdrawal screen. withdraw sends an amount string and a password. getUserRealTypeNew
 * loads the real-name record. withdraw returns BaseData raw, while getUserRealTypeNew unwraps it
 * and substitutes an empty RealNameData when data is missing instead of failing.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.WithdrawContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.RealNameData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

/**
 * One instance per activity component.
 */
@ActivityScope
public class WithdrawModel extends BaseModel implements WithdrawContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WithdrawModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseData<String>> withdraw(String amount, String pass) {
        // amount travels as a string exactly as typed. No parsing or range check happens here, so
        // values such as "10.5", "-1" or "" reach the server unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).withdraw(amount, pass);
    }

    /**
     * The payout accounts of the real-name record; the reply's data itself, empty when refused.
     */
    @Override
    public Observable<RealNameData> getUserRealTypeNew() {
        // A missing record yields an item, so onError here is reached only when the request itself
        // fails, never by a reply without data.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserRealTypeNew()
                .map(new Function<BaseData<RealNameData>, RealNameData>() {
                    @Override
                    public RealNameData apply(BaseData<RealNameData> baseData) throws Exception {
                        // Refused (no card bound): an empty record, so the screen offers to bind one.
                        return baseData.getData() == null ? new RealNameData() : baseData.getData();
                    }
                });
    }
}

/*
 * Gives the promotion screen one request, getUserShare, and returns its BaseData<String> reply
 * whole, so the caller reads the code and message itself. The injected Gson and Application are
 * cleared in onDestroy.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.PromoteContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The promotion screen's model. The screen loads its poster image straight from its URL, so
 * getUserShare has no caller.
 */
@ActivityScope
public class PromoteModel extends BaseModel implements PromoteContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PromoteModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseData<String>> getUserShare() {
        // No mapping is applied, so a refused reply still arrives through onNext rather than as an
        // error.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserShare();
    }
}

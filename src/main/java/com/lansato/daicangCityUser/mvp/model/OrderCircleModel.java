/*
 * Declares no requests, only onDestroy. It runs BaseModel's cleanup first and then clears the
 * injected Gson and Application, so the model holds no references after the screen is gone.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.OrderCircleContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * The local-merchant orders screen itself loads nothing: each tab's OrderCirclesFragment does.
 */
@ActivityScope
public class OrderCircleModel extends BaseModel implements OrderCircleContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OrderCircleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}

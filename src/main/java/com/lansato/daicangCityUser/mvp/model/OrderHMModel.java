/*
 * Has no requests. onDestroy calls BaseModel's cleanup and then drops the injected Gson and
 * Application, so nothing is held after the screen is destroyed.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.OrderHMContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * The orders screen holds only the status tabs; each tab's OrderHMSFragment has its own model.
 */
@ActivityScope
public class OrderHMModel extends BaseModel implements OrderHMContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OrderHMModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}

/*
 * Declares no requests of its own. It only receives the repository manager, Gson and Application
 * by injection, and onDestroy drops the last two after BaseModel's cleanup.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.lansato.daicangCityUser.mvp.contract.MoreStoreCateContract;

import javax.inject.Inject;

@ActivityScope
public class MoreStoreCateModel extends BaseModel implements MoreStoreCateContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MoreStoreCateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}

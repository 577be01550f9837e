/*
 * Holds a product-list screen's injected Gson and Application and issues no requests. onDestroy
 * clears both, so the activity-scoped instance keeps no references after teardown.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.lansato.daicangCityUser.mvp.contract.ProduceListContract;

import javax.inject.Inject;

@ActivityScope
public class ProduceListModel extends BaseModel implements ProduceListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ProduceListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * BaseModel's teardown runs first, then the fields are nulled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}

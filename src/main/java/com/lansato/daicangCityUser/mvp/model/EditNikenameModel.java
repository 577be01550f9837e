/*
 * Submits a nickname change: editUserNick forwards the name to the Retrofit CommonService obtained
 * from the repository manager and returns the service's BaseData Observable unchanged. Gson and
 * Application arrive by field injection and are cleared in onDestroy.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.EditNikenameContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class EditNikenameModel extends BaseModel implements EditNikenameContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EditNikenameModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy(), and it leaves both injected fields null for the rest
        // of the object's life.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseData<String>> editUserNick(String username) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .editUserNick(username);
    }
}

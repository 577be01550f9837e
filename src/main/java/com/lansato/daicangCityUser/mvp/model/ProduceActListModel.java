/*
 * Sends a caller-built parameter map to getProduceDetails and emits only the list from the reply.
 * Which keys are sent is decided entirely by the caller. The reply code is not checked, so null
 * data fails with RxJava's NullPointerException. onDestroy clears the injected Gson and
 * Application.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.lansato.daicangCityUser.mvp.contract.ProduceActListContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.ProduceDetail;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ProduceActListModel extends BaseModel implements ProduceActListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ProduceActListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<List<ProduceDetail>> getProduceDetails(Map<String, Object> params) {
        // An empty list in the reply is delivered as a normal item.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProduceDetails(params)
                .map(baseData -> baseData.getData());
    }
}

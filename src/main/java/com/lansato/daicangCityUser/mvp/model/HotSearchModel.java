/*
 * Fetches the hot search list with no arguments and emits the reply's data.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.lansato.daicangCityUser.mvp.contract.HotSearchContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.HotSearchData;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class HotSearchModel extends BaseModel implements HotSearchContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HotSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<List<HotSearchData>> getHotList() {
        // Only data is taken and the code is ignored; a reply without data fails the stream,
        // because RxJava 2's map rejects null.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getHotSearchList()
                .map(baseData -> baseData.getData());
    }
}

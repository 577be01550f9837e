/*
 * Loads the home page data and a notice's article through the shared Retrofit service, and emits
 * the data field of each reply.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.HomeContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ForumsDetail;
import com.lansato.daicangCityUser.mvp.model.entity.HomeDataV2;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

/**
 * Home page sections (goods/v2/index) and the notice article (circle/not-anonym/selectCircle).
 */
@FragmentScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected Gson and Application when the fragment scope ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HomeDataV2> getHomeDataV2() {
        // The code is not read, so any data that arrives is emitted, even on a refused reply; null
        // data ends in an error from RxJava 2's map.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getHomeDataV2()
                .map(new Function<BaseData<HomeDataV2>, HomeDataV2>() {
                    @Override
                    public HomeDataV2 apply(BaseData<HomeDataV2> baseData) throws Exception {
                        return baseData.getData();
                    }
                });
    }

    @Override
    public Observable<ForumsDetail> getForumDetail(String circleId) {
        // circleId is sent as given, and the unwrapping is the same as in getHomeDataV2.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getForumDetail(circleId)
                .map(new Function<BaseData<ForumsDetail>, ForumsDetail>() {
                    @Override
                    public ForumsDetail apply(BaseData<ForumsDetail> baseData) throws Exception {
                        return baseData.getData();
                    }
                });
    }
}

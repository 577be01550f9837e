/*
 * Fetches one page of goods for a home category tab and emits the reply's list.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.HomeOtherContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ProduceDetail;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Goods of one home category tab (goods/get-mall-page).
 */
@FragmentScope
public class HomeOtherModel extends BaseModel implements HomeOtherContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeOtherModel(IRepositoryManager repositoryManager) {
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
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProduceDetails(params)
                .map(new Function<BaseData<List<ProduceDetail>>, List<ProduceDetail>>() {
                    @Override
                    public List<ProduceDetail> apply(BaseData<List<ProduceDetail>> baseData) throws Exception {
                        // The code is not checked; a reply with no list makes RxJava 2's map fail
                        // the stream with NullPointerException instead of emitting nothing.
                        return baseData.getData();
                    }
                });
    }
}

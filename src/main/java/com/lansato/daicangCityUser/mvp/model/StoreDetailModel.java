/*
 * Feeds a store detail screen with three CommonService calls: the store's details by uid, a
 * SimplyData for a uid and licType, and a list of the store's products built from a parameter map.
 * Each call unwraps the BaseData reply's data without checking its code.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.lansato.daicangCityUser.mvp.contract.StoreDetailContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.SimplyData;
import com.lansato.daicangCityUser.mvp.model.entity.StoreDetail;
import com.lansato.daicangCityUser.mvp.model.entity.StoreProduceList;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class StoreDetailModel extends BaseModel implements StoreDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StoreDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<StoreDetail> getStoreDetail(String uid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getStoreDetail(uid)
                .map(baseData -> baseData.getData());
    }

    @Override
    public Observable<SimplyData> getStoreZiZhi(String uid, String licType) {
        // licType is forwarded as given alongside uid; the model checks neither value.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getStoreZiZhi(uid, licType)
                .map(baseData -> baseData.getData());
    }

    @Override
    public Observable<List<StoreProduceList>> getStoreShopList(Map<String, Object> params) {
        // Unlike the other two calls, every request field here comes from the caller's map. A
        // reply without data fails the stream with a NullPointerException in RxJava 2.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getStoreShopList(params)
                .map(baseData -> baseData.getData());
    }
}

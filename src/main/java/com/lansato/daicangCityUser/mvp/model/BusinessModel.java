/*
 * Fetches merchant categories by level, adverts by type and category, and merchant lists from two
 * query endpoints. Each request goes through the repository's shared Retrofit service, and each
 * reply is mapped to its data field without reading the code. A refused reply that still carries
 * data is emitted anyway, and a reply without data ends in an error because RxJava 2's map rejects
 * null.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.BusinessContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BannerListDetail;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.StoreCategoryDetail;
import com.lansato.daicangCityUser.mvp.model.entity.StoreListDetail;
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
 * The business tab: merchant categories, adverts and merchants around a point.
 */
@FragmentScope
public class BusinessModel extends BaseModel implements BusinessContract.Model {
    /**
     * Injected, and cleared on destroy; none of the requests read it.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BusinessModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nulls the injected references as the fragment scope ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<List<StoreCategoryDetail>> getStoreCategoryDetail(int level) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getStoreCategoryDetail(level)
                .map(new Function<BaseData<List<StoreCategoryDetail>>, List<StoreCategoryDetail>>() {
                    @Override
                    public List<StoreCategoryDetail> apply(BaseData<List<StoreCategoryDetail>> baseData) throws Exception {
                        return baseData.getData();
                    }
                });
    }

    @Override
    public Observable<List<BannerListDetail>> getBannerList(String type, String categid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBannerList(type, categid)
                .map(new Function<BaseData<List<BannerListDetail>>, List<BannerListDetail>>() {
                    @Override
                    public List<BannerListDetail> apply(BaseData<List<BannerListDetail>> baseData) throws Exception {
                        return baseData.getData();
                    }
                });
    }

    @Override
    public Observable<List<StoreListDetail>> getStoreList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getStoreList(params)
                .map(new Function<BaseData<List<StoreListDetail>>, List<StoreListDetail>>() {
                    @Override
                    public List<StoreListDetail> apply(BaseData<List<StoreListDetail>> baseData) throws Exception {
                        return baseData.getData();
                    }
                });
    }

    @Override
    public Observable<List<StoreListDetail>> getStoreListType(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getStoreListType(params)
                .map(new Function<BaseData<List<StoreListDetail>>, List<StoreListDetail>>() {
                    @Override
                    public List<StoreListDetail> apply(BaseData<List<StoreListDetail>> baseData) throws Exception {
                        return baseData.getData();
                    }
                });
    }
}

package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.ShopListContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.BannerListDetail;
import com.lansato.daicangCityUser.mvp.model.entity.StoreListDetail;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Merchants of one category around a point (merchant-circle/get-location) and the category banners.
 */
@ActivityScope
public class ShopListModel extends BaseModel implements ShopListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ShopListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The contract names the two strings longitude and latitude, but the caller passes the
     * advert type and the category id, which is what slideshow-advertising/listSlideshow takes.
     */
    @Override
    public Observable<List<BannerListDetail>> getBannerList(String type, String categid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBannerList(type, categid)
                .map(ShopListModel::data);
    }

    @Override
    public Observable<List<StoreListDetail>> getStoreList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getStoreList(params)
                .map(ShopListModel::data);
    }

    /**
     * The reply's data; a refused reply (code other than "200") fails the stream with the
     * server's message, which the error handler shows.
     */
    private static <T> T data(BaseData<T> reply) throws Exception {
        if (!"200".equals(reply.getCode())) {
            throw new Exception(reply.getMsg());
        }
        return reply.getData();
    }
}

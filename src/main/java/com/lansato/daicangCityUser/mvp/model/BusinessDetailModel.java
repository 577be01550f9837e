/*
 * Loads a merchant's details, a page of its comments and its licence data, all through the shared
 * Retrofit service. Each reply passes through data, so callers see only the unwrapped payload or
 * an error carrying the server's message.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.BusinessDetailContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ShopCommentData;
import com.lansato.daicangCityUser.mvp.model.entity.ShopDetailData;
import com.lansato.daicangCityUser.mvp.model.entity.SimplyData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * A local merchant (merchant-circle/get), its comments (order-evaluate/list-merchant) and its licence.
 */
@ActivityScope
public class BusinessDetailModel extends BaseModel implements BusinessDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BusinessDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected Gson and Application when the activity scope ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ShopDetailData> getShopDetail(String id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShopDetail(id)
                .map(BusinessDetailModel::data);
    }

    @Override
    public Observable<List<ShopCommentData>> getShopComment(String pageIndex, String pageSize, String merchantId, String type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShopComments(pageIndex, pageSize, merchantId, type)
                .map(BusinessDetailModel::data);
    }

    @Override
    public Observable<SimplyData> getStoreZiZhi(String merchantId, String goodsType) {
        // goodsType is forwarded along with merchantId; only the reply code decides success.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getStoreZiZhi(merchantId, goodsType)
                .map(BusinessDetailModel::data);
    }

    /**
     * The reply's data; a refused reply (code other than "200") fails the stream with the
     * server's message, which the error handler shows.
     */
    private static <T> T data(BaseData<T> reply) throws Exception {
        // The constant comes first, so a null code counts as a refusal instead of throwing
        // NullPointerException; a reply with code "500" and message "fail" ends the stream with
        // Exception("fail").
        if (!"200".equals(reply.getCode())) {
            throw new Exception(reply.getMsg());
        }
        // Returned as is; a "200" reply with no data gives RxJava 2's map a null, which it turns
        // into an error.
        return reply.getData();
    }
}

/*
 * Loads pages of comments, either for a merchant or for one product, and returns just the list
 * from each reply. Both calls pass their four Strings straight through and unwrap with getData
 * without checking the reply code. The injected Gson and Application are cleared in onDestroy.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.lansato.daicangCityUser.mvp.contract.MoreCommentContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.ShopCommentData;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MoreCommentModel extends BaseModel implements MoreCommentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MoreCommentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * MoreCommentPresenter passes (pageIndex, pageSize, merchantId, type), the order of
     * CommonService.getShopComments.
     */
    @Override
    public Observable<List<ShopCommentData>> getShopComment(String pageIndex, String pageSize, String merchantId, String type) {
        // A reply with null data ends the stream with RxJava's NullPointerException, while an
        // empty list is delivered as a normal page.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShopComments(pageIndex, pageSize, merchantId, type)
                .map(baseData -> baseData.getData());
    }

    /**
     * MoreCommentPresenter passes (pageIndex, pageSize, goodsId, goodsType).
     */
    @Override
    public Observable<List<ShopCommentData>> getGoodComments(String pageIndex, String pageSize, String goodsId, String goodsType) {
        // The arguments already match the service's order. ProduceDetailModel, by contrast, takes
        // the id first and reorders it before calling the same endpoint.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGoodComments(pageIndex, pageSize, goodsId, goodsType)
                .map(baseData -> baseData.getData());
    }
}

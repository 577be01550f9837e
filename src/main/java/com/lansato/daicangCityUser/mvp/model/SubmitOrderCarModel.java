/*
 * All three requests go through the shared data helper, so callers receive plain entities. Every
 * refused reply surfaces in onError rather than as an onNext value the screen must inspect.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.SubmitOrderCarContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.AddressList;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.SimplyData;
import com.lansato.daicangCityUser.mvp.model.entity.SubmitOrderDetail;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Cart checkout: the user's addresses, the shop's delivery mode and the cart order itself.
 */
@ActivityScope
public class SubmitOrderCarModel extends BaseModel implements SubmitOrderCarContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SubmitOrderCarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<List<AddressList>> getAddress(int pageNum, int pageSize) {
        // pageNum and pageSize are sent as ints; the model does no paging itself.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAddress(pageNum, pageSize)
                .map(SubmitOrderCarModel::data);
    }

    /** goodsId and merchantId: one of them is given, the other is "". */
    @Override
    public Observable<SimplyData> getStorePeiSongWay(String goodsId, String merchantId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getStorePeiSongWay(goodsId, merchantId)
                .map(SubmitOrderCarModel::data);
    }

    @Override
    public Observable<SubmitOrderDetail> shoppingCarSubmitOrder(Map<String, Object> params) {
        // The params map is forwarded unchanged, so its keys must match what the service's
        // cart-order call expects. The model adds and validates nothing.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).shoppingCarSubmitOrder(params)
                .map(SubmitOrderCarModel::data);
    }

    /** The reply's data; a refused request ends the stream with the server's message. */
    private static <T> T data(BaseData<T> baseData) {
        // Comparing from the literal means a null code counts as refused. For example, code "500"
        // with message "out of stock" throws IllegalStateException("out of stock"). If the code is
        // "200" but data is null, RxJava 2's map ends the stream with a NullPointerException
        // instead.
        if (!"200".equals(baseData.getCode())) {
            throw new IllegalStateException(baseData.getMsg());
        }
        return baseData.getData();
    }
}

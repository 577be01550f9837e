/*
 * Four of the five calls run through the shared data helper and emit plain entities, with refused
 * replies surfacing as IllegalStateException in onError. getFreightMoney alone returns the raw
 * BaseData<String>, so its caller must read the code, and a refused freight reply arrives through
 * onNext.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.SubmitOrdersContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.AddressList;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.SimplyData;
import com.lansato.daicangCityUser.mvp.model.entity.SubmitOrderDetail;
import com.lansato.daicangCityUser.mvp.model.entity.UserMessageData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Buy now: the goods order, the user's addresses, the shop's delivery mode, the user's data (for
 * the nectar balance) and the shop's freight for an amount.
 */
@ActivityScope
public class SubmitOrdersModel extends BaseModel implements SubmitOrdersContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SubmitOrdersModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<SubmitOrderDetail> submitOrder(Map<String, Object> params) {
        // The params map goes to submitOrder unchanged, a different service call from the
        // submitCircleOrder used by SubmitOrderModel. The emitted SubmitOrderDetail is the data of
        // a "200" reply.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).submitOrder(params)
                .map(SubmitOrdersModel::data);
    }

    @Override
    public Observable<List<AddressList>> getAddress(int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAddress(pageNum, pageSize)
                .map(SubmitOrdersModel::data);
    }

    /** goodsId and merchantId: one of them is given, the other is "". */
    @Override
    public Observable<SimplyData> getStorePeiSongWay(String goodsId, String merchantId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getStorePeiSongWay(goodsId, merchantId)
                .map(SubmitOrdersModel::data);
    }

    @Override
    public Observable<UserMessageData> getUserMessage() {
        // Takes the same path as the others: a refused reply throws, and a "200" reply without
        // data fails with a NullPointerException under RxJava 2.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserMessage()
                .map(SubmitOrdersModel::data);
    }

    @Override
    public Observable<BaseData<String>> getFreightMoney(String merchantId, double money) {
        // money is a double forwarded as is, with no rounding here. The reply is not passed
        // through data, so checking the code is left to the caller.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getFreightMoney(merchantId, money);
    }

    /** The reply's data; a refused request ends the stream with the server's message. */
    private static <T> T data(BaseData<T> baseData) {
        // For example, a reply with code "401" and message "please log in" ends the stream with
        // IllegalStateException("please log in"). A null code is treated the same way because the
        // comparison starts from the literal.
        if (!"200".equals(baseData.getCode())) {
            throw new IllegalStateException(baseData.getMsg());
        }
        return baseData.getData();
    }
}

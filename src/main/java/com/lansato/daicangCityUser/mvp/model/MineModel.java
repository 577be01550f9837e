/*
 * getUserMessage unwraps the account data. The lily, reward, real-name and profit calls keep the
 * BaseData wrapper, so the caller reads code and msg itself. The class is fragment-scoped, so each
 * fragment component gets its own instance. onDestroy clears the injected Gson and Application
 * after the base cleanup.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.MineContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.RealNameData;
import com.lansato.daicangCityUser.mvp.model.entity.UserMessageData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

/**
 * The mine tab: the account, today's lily, the qinghe reward, the real-name state and the profit.
 */
@FragmentScope
public class MineModel extends BaseModel implements MineContract.Model {
    /** The "n" field of the collect request: one collection a request. */
    private static final int COLLECT_ONCE = 1;

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseData<String>> getEveryDayBaihe() {
        // The constant is the only argument, so callers cannot ask for more than one collection
        // per request.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getEveryDayBaihe(COLLECT_ONCE);
    }

    @Override
    public Observable<UserMessageData> getUserMessage() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserMessage()
                .map(new Function<BaseData<UserMessageData>, UserMessageData>() {
                    @Override
                    public UserMessageData apply(BaseData<UserMessageData> baseData) throws Exception {
                        // No code or null check is made. Null data fails with RxJava's
                        // NullPointerException rather than with the server's msg.
                        return baseData.getData();
                    }
                });
    }

    @Override
    public Observable<BaseData<String>> getUserAward() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserAward();
    }

    @Override
    public Observable<BaseData<String>> getUserAwardMoney(double money) {
        // The amount is passed as given. No range check is made here, so zero or negative values
        // reach the server unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserAwardMoney(money);
    }

    @Override
    public Observable<BaseData<RealNameData>> getUserRealType() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserRealType();
    }

    @Override
    public Observable<BaseData<String>> findUserProfit() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).findUserProfit();
    }
}

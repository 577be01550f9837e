/*
 * Sends two card requests through the shared Retrofit service: binding a card number with its bank
 * branch, and recognising a card picture. The binding reply returns whole, while the recognition
 * reply is unwrapped to its ORCData.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.BindBankCardContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ORCData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Binds the bank card of the verified user and reads a card picture.
 */
@ActivityScope
public class BindBankCardModel extends BaseModel implements BindBankCardContract.Model {
    /**
     * Injected after construction and cleared in onDestroy together with mApplication.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BindBankCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Drops the injected references when the activity scope ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseData<String>> bindBankCard(String userCreditCard, String userBankDep) {
        // The reply is returned unopened, so the caller checks its code.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).bindBankCard(userCreditCard, userBankDep);
    }

    @Override
    public Observable<ORCData> getORCResult(String side, RequestBody body, String type) {
        // side, the picture body and type are passed to the service as given.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getORCResult(side, body, type)
                .map(new Function<BaseData<ORCData>, ORCData>() {
                    @Override
                    public ORCData apply(BaseData<ORCData> orcDataBaseData) throws Exception {
                        // A reply with no data ends the stream in onError with the server's
                        // message instead of emitting null, which RxJava 2's map would reject
                        // anyway.
                        if (orcDataBaseData.getData() == null) {
                            throw new IllegalStateException(orcDataBaseData.getMsg());
                        }
                        return orcDataBaseData.getData();
                    }
                });
    }
}

/*
 * Network layer for EditMorePwdContract.Model: each method gets the Retrofit CommonService from
 * the repository manager and returns an RxJava Observable built on it. editOtherPwd passes the
 * service's BaseData envelope through unchanged. getORCResult and getUserBankCardNum remove the
 * envelope and emit only its data payload. The injected Gson and Application are held until
 * onDestroy, which clears them.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.EditMorePwdContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ORCData;
import com.lansato.daicangCityUser.mvp.model.entity.UserCardData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 通过这里可以了解 Retrofit 和 RxJava 是如何进行网络请求和数据处理的
 */
@ActivityScope
public class EditMorePwdModel extends BaseModel implements EditMorePwdContract.Model {
    /**
     * Set by field injection after the constructor returns, so it is null during construction and
     * again after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EditMorePwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping both references means this activity-scoped model no longer holds the
        // Application or the Gson instance once it is destroyed.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseData<String>> editOtherPwd(Map<String, Object> maps) {
        // The map goes to the service unchanged, and the whole BaseData envelope is returned, so
        // the caller sees its code as well as its data.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .editOtherPwd(maps);
    }

    @Override
    public Observable<ORCData> getORCResult(String side, RequestBody body, String type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getORCResult(side,body,type).map(new Function<BaseData<ORCData>, ORCData>() {
                    @Override
                    public ORCData apply(BaseData<ORCData> orcDataBaseData) throws Exception {
                        // Only the payload is passed on. If the envelope's data is null, RxJava
                        // 2's map refuses the null and the stream ends with an error instead of
                        // emitting a value.
                        return orcDataBaseData.getData();
                    }
                });
    }

    @Override
    public Observable<UserCardData> getUserBankCardNum() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getUserBankCardNum().map(new Function<BaseData<UserCardData>, UserCardData>() {
                    @Override
                    public UserCardData apply(BaseData<UserCardData> userCardDataBaseData) throws Exception {
                        // Same unwrapping as getORCResult: subscribers receive only the
                        // UserCardData, and a null payload turns into an error signal rather than
                        // an emission.
                        return userCardDataBaseData.getData();
                    }
                });
    }
}

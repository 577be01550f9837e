/*
 * Manages the account's links to third-party accounts. getThirdPartyBind reads the current binding
 * state as EasyData, getAliOAuth2 fetches a server string, bindThirdParty sends a code with its
 * type, and unbindThirdParty removes a link by type. The two getters unwrap BaseData and turn
 * missing data into an error that carries the server's message. Bind and unbind return the reply
 * whole for the caller to inspect.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.ThirdPartyBindContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.EasyData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

/**
 * Linking and unlinking WeChat ("1") and Alipay ("2") to the account.
 */
@ActivityScope
public class ThirdPartyBindModel extends BaseModel implements ThirdPartyBindContract.Model {
    /**
     * Field-injected after construction; set to null in onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ThirdPartyBindModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseData> unbindThirdParty(String type) {
        // Returned as raw BaseData, so the subscriber decides success from the reply's code.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).unbindThirdParty(type);
    }

    /**
     * Callers pass (code, type) in the contract's order, and the call below hands them to the
     * service reversed.
     */
    @Override
    public Observable<BaseData<String>> bindThirdParty(String code, String type) {
        // CommonService takes the type first and the third-party account second.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).bindThirdParty(type, code);
    }

    @Override
    public Observable<String> getAliOAuth2() {
        // Mapped so that subscribers receive the plain string rather than the wrapper.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAliOAuth2()
                .map(new Function<BaseData<String>, String>() {
                    @Override
                    public String apply(BaseData<String> stringBaseData) throws Exception {
                        // Null data means the request yielded nothing usable; its msg becomes an
                        // IllegalStateException delivered to onError.
                        if (stringBaseData.getData() == null) {
                            throw new IllegalStateException(stringBaseData.getMsg());
                        }
                        return stringBaseData.getData();
                    }
                });
    }

    @Override
    public Observable<EasyData> getThirdPartyBind() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getThirdPartyBind()
                .map(new Function<BaseData<EasyData>, EasyData>() {
                    @Override
                    public EasyData apply(BaseData<EasyData> easyDataBaseData) throws Exception {
                        // Same check as in getAliOAuth2: with no EasyData there is no item, only
                        // an error carrying the server's message.
                        if (easyDataBaseData.getData() == null) {
                            throw new IllegalStateException(easyDataBaseData.getMsg());
                        }
                        return easyDataBaseData.getData();
                    }
                });
    }
}

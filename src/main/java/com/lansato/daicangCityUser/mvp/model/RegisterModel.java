/*
 * Wraps the two registration calls, sending the SMS code request through getYZMEASY and the
 * account through voidRegister. Both replies pass through the shared messageOf check, so callers
 * receive only a String.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.RegisterContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Registration: the SMS code, then the account. Both emit the server's message; a reply whose code
 * is not "200" ends the stream with an error carrying that message.
 */
@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<String> getYZM(String phone, String type) {
        // phone and type are forwarded unchanged, without any validation here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getYZMEASY(phone, type).map(RegisterModel::messageOf);
    }

    @Override
    public Observable<String> userRegister(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .voidRegister(params).map(RegisterModel::messageOf);
    }

    /**
     * The test reads "200".equals(...), so a null code counts as a refusal instead of throwing.
     * For example, a reply with code "500" and message "phone already registered" ends the stream
     * with that message, while code "200" emits the message. A null success message would still
     * fail the stream, with RxJava 2's NullPointerException from map.
     */
    private static String messageOf(BaseData<String> data) throws Exception {
        if (!"200".equals(data.getCode())) {
            throw new Exception(data.getMsg());
        }
        return data.getMsg();
    }
}

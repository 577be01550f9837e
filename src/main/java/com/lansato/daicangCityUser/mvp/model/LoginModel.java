/*
 * Each of the four public methods obtains CommonService from the repository manager and calls one
 * endpoint. Each passes the reply through dataOf, so subscribers receive only the payload or an
 * error. No state is shared between calls besides the injected Gson and Application, which
 * onDestroy clears after BaseModel's own cleanup.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.LoginContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.LoginData;
import com.lansato.daicangCityUser.mvp.model.entity.ThirdLoginData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Log in with phone and password, or with a WeChat / Alipay account. A reply whose code is not
 * "200" ends the stream with an error carrying the server's message.
 */
@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    /**
     * The login/auth "type" field: this is the user app.
     */
    private static final String LOGIN_TYPE = "USER";

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<LoginData> userLogin(String phone, String password) {
        // Phone, password and the fixed LOGIN_TYPE go to voidLogin in that order.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .voidLogin(phone, password, LOGIN_TYPE).map(LoginModel::dataOf);
    }

    @Override
    public Observable<ThirdLoginData> getWxLogin(String code) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getWxLogin(code).map(LoginModel::dataOf);
    }

    @Override
    public Observable<ThirdLoginData> getAliLogin(String aliUserId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getAliLogin(aliUserId).map(LoginModel::dataOf);
    }

    @Override
    public Observable<String> getAliOAuth2() {
        // Unwrapped the same way as the logins, but the payload here is a bare String.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getAliOAuth2().map(LoginModel::dataOf);
    }

    /**
     * Writing "200".equals puts the constant first, so a reply with a null code counts as a
     * refusal instead of throwing NullPointerException. A "200" reply with null data still fails,
     * because RxJava 2's map rejects a null result with NullPointerException.
     */
    private static <T> T dataOf(BaseData<T> data) throws Exception {
        if (!"200".equals(data.getCode())) {
            // The thrown Exception reaches the subscriber's onError, with the server's msg as its
            // message; that msg may be null.
            throw new Exception(data.getMsg());
        }
        return data.getData();
    }
}

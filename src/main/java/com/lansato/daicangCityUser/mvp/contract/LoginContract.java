/*
 * Declares phone-and-password login plus Wx and Ali logins: each Model method returns an
 * Observable whose value type matches one View callback's parameter, and both third-party logins
 * share ThirdLoginData.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.LoginData;
import com.lansato.daicangCityUser.mvp.model.entity.ThirdLoginData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import retrofit2.http.Query;

/**
 * 此类用于规范管理 Login 的 View 和 Model 层
 */
public interface LoginContract {
    interface View extends IView{

        void inituserLogin(LoginData loginData);

        void initWxLogin(ThirdLoginData wxLoginData);

        void initAliLogin(ThirdLoginData aliLoginData);

        /**
         * getAliOAuth2 emits a plain String, and this callback takes the same type.
         */
        void initAliOAuth2(String aliOAuth2);
    }

    interface Model extends IModel {
        Observable<LoginData> userLogin(String phone, String password);

        /**
         * This takes a code, while getAliLogin takes an Ali user id, so the two flows start from
         * different inputs.
         */
        Observable<ThirdLoginData> getWxLogin(String code);

        Observable<ThirdLoginData> getAliLogin(@Query("aliUserId") String aliUserId);

        Observable<String> getAliOAuth2();
    }
}

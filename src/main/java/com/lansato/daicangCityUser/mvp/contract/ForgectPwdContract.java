/*
 * Splits password reset into two requests, first the SMS code and then the reset form, each
 * answered on its own view method.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Password reset by SMS code (ForgectPwdActivity, ForgectPwdModel).
 */
public interface ForgectPwdContract {
    interface View extends IView {
        /**
         * Receives the reply code that getYZM emits, not the SMS code itself.
         */
        void initYZM(String result);

        void initResult(BaseData<String> data);
    }

    interface Model extends IModel {
        /**
         * Emits the reply's code.
         */
        Observable<String> getYZM(String mobile, String type);

        /**
         * The reset form goes as a map, and its reply returns whole.
         */
        Observable<BaseData<String>> forgetLoginPwd(Map<String, Object> maps);
    }
}

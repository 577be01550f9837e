/*
 * Three Model calls but two View callbacks: getYZMEASY's String fits initYZM, while editLoginPwd
 * and editPayPwd both emit BaseData<String>, which initEidtResult takes.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface EditLoginPwdContract {
    interface View extends IView {
        void initYZM(String result);

        void initEidtResult(BaseData<String> result);
    }

    interface Model extends IModel {
        /**
         * Emits the reply's code.
         */
        Observable<String> getYZMEASY(String phone, String smsMsgType);

        Observable<BaseData<String>> editLoginPwd(Map<String, Object> map);

        /**
         * Same map-in, BaseData-out shape as editLoginPwd, so one callback can report either.
         */
        Observable<BaseData<String>> editPayPwd(Map<String, Object> map);
    }
}

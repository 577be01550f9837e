/*
 * Declares requesting a YZM for a phone and type and registering with a String-to-Object parameter
 * map; both calls emit a plain String, which the View gets with the same type.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 此类用于规范管理 Register 的 View 和 Model 层
 */
public interface RegisterContract {
    interface View extends IView{
        void initYZM(String result);

        void initRegister(String result);
    }

    interface Model extends IModel {
        Observable<String> getYZM(String phone, String type);

        Observable<String> userRegister(Map<String, Object> params);
    }
}

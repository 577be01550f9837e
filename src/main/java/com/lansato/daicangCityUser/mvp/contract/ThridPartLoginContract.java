/*
 * Supports a third-party login screen. getYZM takes a phone number and a type and emits a string
 * for initYZM. bindZFBOrWX sends a parameter map and emits ThridLoginData, which initbindZFBOrWX
 * receives unchanged.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.ThridLoginData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ThridPartLoginContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void initbindZFBOrWX(ThridLoginData data);
        void initYZM(String yzm);
    }

    //必须继承IModel
    interface Model extends IModel {
        Observable<ThridLoginData> bindZFBOrWX(Map<String, Object> params);
        Observable<String> getYZM(String phoneNum, String type);
    }
}

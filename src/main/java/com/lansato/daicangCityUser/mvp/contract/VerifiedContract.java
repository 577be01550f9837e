/*
 * Supports a verification form. getORCResult sends a body to rectifyUrl with a cardType and yields
 * ORCData, and uploadImage yields a string for initUpLoadResult. saveUserReal sends a parameter
 * map.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ORCData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface VerifiedContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void initORCResult(ORCData orcData);
        void initUpLoadResult(String imgUrl);
        void initsaveUserReal(BaseData baseData);
    }

    //必须继承IModel
    interface Model extends IModel {
        Observable<ORCData> getORCResult(String rectifyUrl,RequestBody body, String cardType);
        Observable<String> uploadImage(String file, RequestBody body);
        /**
         * Emits BaseData<String>, but initsaveUserReal takes a raw BaseData, so the String type
         * parameter is lost when the result is handed over.
         */
        Observable<BaseData<String>> saveUserReal(Map<String, Object> params);
    }
}

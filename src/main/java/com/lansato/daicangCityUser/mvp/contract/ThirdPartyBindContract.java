/*
 * Manages third-party account links. getThirdPartyBind yields EasyData for initThirdPartyBind,
 * getAliOAuth2 yields a string for initAliOAuth2, and bind and unbind each report a BaseData
 * result to their own callback.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.EasyData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ThirdPartyBindContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void initBindThirdParty(BaseData baseData);
        void initunbindThirdParty(BaseData baseData);
        void initAliOAuth2(String aliOauth2Info);
        void initThirdPartyBind(EasyData easyData);
    }

    //必须继承IModel
    interface Model extends IModel {
        Observable<BaseData> unbindThirdParty(String type);
        /**
         * Emits BaseData<String>, but initBindThirdParty takes a raw BaseData, so the String type
         * parameter is lost when the result is handed over.
         */
        Observable<BaseData<String>> bindThirdParty(String code, String type);
        Observable<String> getAliOAuth2();
        Observable<EasyData> getThirdPartyBind();
    }
}

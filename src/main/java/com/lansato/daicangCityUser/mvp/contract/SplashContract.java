/*
 * Pairs the splash screen's one model call with its view callback: getSplashData takes a version
 * name and emits a BaseData wrapper around SplashData, which is exactly the type initSplashData
 * receives, so the result can be handed over unchanged.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.SplashData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * 展示 {@link IModel} 和 {@link IView} 的契约类
 * 这样可以使代码的职责变得非常的清晰
 */
public interface SplashContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /*
        app启动页数据
         */
        void initSplashData(BaseData<SplashData> retrofitTestModelBaseData);
    }

    //必须继承IModel
    interface Model extends IModel {
        Observable<BaseData<SplashData>> getSplashData(String versionName);
    }
}

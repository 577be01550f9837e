/*
 * Sends one tradingAffirm request by id and type. Its BaseData<String> result is not passed on,
 * because onTradingAffirmSucc takes no arguments.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface TradingHallAffirmContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onTradingAffirmSucc();
    }

    //必须继承IModel
    interface Model extends IModel {
        Observable<BaseData<String>> tradingAffirm(String id, String type);
    }
}

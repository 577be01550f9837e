/*
 * Declares no view callbacks and no model calls, so it only ties the screen into the IView and
 * IModel types.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface TradingHallContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
    }

    //必须继承IModel
    interface Model extends IModel {
    }
}

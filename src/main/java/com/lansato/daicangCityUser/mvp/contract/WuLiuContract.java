/*
 * Looks up WuLiuData by a company and an id, and passes the result unchanged to initWuLiuData,
 * which takes the same type the call emits.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.WuLiuData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface WuLiuContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void initWuLiuData(WuLiuData wuLiuData);
    }

    //必须继承IModel
    interface Model extends IModel {
        Observable<WuLiuData> getWuLiuData(String company, String id);
    }
}

/*
 * Changes the user's head image in two requests. uploadImage emits a string that initUpLoadResult
 * receives. editUserHead sends a touXiang string and returns the updated UserMessageData still
 * wrapped in BaseData.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.UserMessageData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface UserMessageContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void initeditUserHeadResult(BaseData<UserMessageData> arrayBaseData);
        void initUpLoadResult(String imgUrl);
    }

    //必须继承IModel
    interface Model extends IModel {
        Observable<BaseData<UserMessageData>> editUserHead(String touXiang);
        Observable<String> uploadImage(String file, RequestBody body);
    }
}

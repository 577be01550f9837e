/*
 * Supports two separate requests. uploadImage sends a request body under a file name and emits a
 * string, which initImageUrl receives. submitGrowth sends orderId, types and desc and emits an
 * untyped BaseData, which initResult receives. The submission takes no image argument.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface SubmitGrowthContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void initResult(BaseData baseData);

        void initImageUrl(String url);
    }

    //必须继承IModel
    interface Model extends IModel {
        Observable<BaseData> submitGrowth(String orderId, String types, String desc);
        Observable<String> uploadImage(String file,RequestBody body);
    }
}

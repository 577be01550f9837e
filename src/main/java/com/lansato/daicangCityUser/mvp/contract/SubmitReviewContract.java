/*
 * Supports a review screen with two requests. uploadImage sends a request body under a file name
 * and emits a string for initImageUrl. submitReview sends a parameter map and emits an untyped
 * BaseData for initSubmitResult.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface SubmitReviewContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void initSubmitResult(BaseData baseData);
        void initImageUrl(String imageUrl);
    }

    //必须继承IModel
    interface Model extends IModel {
        Observable<BaseData> submitReview(Map<String, Object> params);
        Observable<String> uploadImage(String file,RequestBody body);
    }
}

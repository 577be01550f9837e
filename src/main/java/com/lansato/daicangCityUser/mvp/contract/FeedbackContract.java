/*
 * Pairs the feedback screen with its model: the model sends the feedback fields as a map, and the
 * view receives the server's whole reply.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface FeedbackContract {
    interface View extends IView {
        /**
         * Gets the reply unopened, so the view checks its code and message itself.
         */
        void initUserFeedback(BaseData<String> result);
    }

    interface Model extends IModel {
        Observable<BaseData<String>> updateUserFeedback(Map<String, Object> maps);
    }
}

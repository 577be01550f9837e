/*
 * Declares fetching one review by an id together with a bill number, both strings; the bare
 * ReviewDetail that is emitted goes to initReviewDetail.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.ReviewDetail;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * 此类用于规范管理 ReviewDetail 的 View 和 Model 层
 */
public interface ReviewDetailContract {
    interface View extends IView{
        void initReviewDetail(ReviewDetail reviewDetail);
    }

    interface Model extends IModel {
        Observable<ReviewDetail> getReviewDetail(String id, String billNo);
    }
}

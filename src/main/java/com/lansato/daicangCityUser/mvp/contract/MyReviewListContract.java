/*
 * Declares paging through reviews: getReviewList takes page number and size as strings and emits a
 * bare ReviewListDetail list, the type initReviewList takes.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.ReviewListDetail;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 此类用于规范管理 MyReviewList 的 View 和 Model 层
 */
public interface MyReviewListContract {
    interface View extends IView{
        void initReviewList(List<ReviewListDetail> reviewList);
    }

    interface Model extends IModel {
        Observable<List<ReviewListDetail>> getReviewList(String pageNum, String pageSize);
    }
}

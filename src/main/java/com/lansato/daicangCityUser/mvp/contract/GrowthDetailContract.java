/*
 * Three model requests load a post, page through its comments and add a new comment, and the view
 * gets each answer on its own callback.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.GrowthCommentData;
import com.lansato.daicangCityUser.mvp.model.entity.GrowthDetailData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * One growth-diary post with its comments (GrowthDetailActivity).
 */
public interface GrowthDetailContract {
    interface View extends IView {
        void initDetail(GrowthDetailData growthDetailData);

        void initCommentList(List<GrowthCommentData> growthCommentDataList);

        /**
         * Gets the raw reply to a new comment, so its code must be checked here.
         */
        void initResult(BaseData result);
    }

    interface Model extends IModel {
        Observable<GrowthDetailData> getDetail(String circleId, String circleType);

        /**
         * The page number and size travel as strings and are sent as given.
         */
        Observable<List<GrowthCommentData>> getGrowthCommentList(String circleId, String pageIndex, String pageSize);

        Observable<BaseData> addGrowthComment(String content, String circleId);
    }
}

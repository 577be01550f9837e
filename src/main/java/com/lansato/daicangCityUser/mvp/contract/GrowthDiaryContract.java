/*
 * Lists growth-diary posts and toggles a like on one of them: the list arrives unwrapped, while
 * the like's reply reaches the view whole.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ForumDetail;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Growth-diary posts with likes (GrowthDiaryFragment).
 */
public interface GrowthDiaryContract {
    interface View extends IView {
        void initForumList(List<ForumDetail> forumDetailList);

        /**
         * The raw like reply; the view reads its code to tell whether the like took.
         */
        void initDZResult(BaseData baseData);
    }

    interface Model extends IModel {
        /**
         * The query map is sent as given.
         */
        Observable<List<ForumDetail>> getForumList(Map<String, Object> params);

        /**
         * Likes (good true) or unlikes (good false) the post.
         */
        Observable<BaseData> editGoodGrowth(String circleId, boolean good);
    }
}

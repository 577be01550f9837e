package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.ForumDetail;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * The forum tab (ForumFragment) and its article list (ForumListFragment).
 */
public interface ForumContract {
    interface View extends IView {
        void initForumList(List<ForumDetail> forumDetailList);
    }

    interface Model extends IModel {
        /**
         * Posts of one circlePublishType, a page at a time (circlePublishType, pageIndex, pageSize).
         */
        Observable<List<ForumDetail>> getForumList(Map<String, Object> params);
    }
}

/*
 * The home view takes four kinds of data, while the model offers only two requests: the sectioned
 * home data, and a notice's article looked up by its circle id.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.ForumsDetail;
import com.lansato.daicangCityUser.mvp.model.entity.HomeCommodityDetail;
import com.lansato.daicangCityUser.mvp.model.entity.HomeDataV2;
import com.lansato.daicangCityUser.mvp.model.entity.ProduceDetail;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 此类用于规范管理 Home 的 View 和 Model 层
 */
public interface HomeContract {
    interface View extends IView {
        void initHomeData(HomeCommodityDetail homeDetail);

        void initProduceList(List<ProduceDetail> detailList);

        /** The notice (a forum article) to open. */
        void initWebUrl(ForumsDetail detail);

        void initHomeDataV2(HomeDataV2 homeDataV2);
    }

    interface Model extends IModel {
        Observable<HomeDataV2> getHomeDataV2();

        /**
         * circleId picks the article, which the view receives as a ForumsDetail.
         */
        Observable<ForumsDetail> getForumDetail(String circleId);
    }
}

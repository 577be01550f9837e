package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.ProduceDetail;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 此类用于规范管理 HomeOther 的 View 和 Model 层
 */
public interface HomeOtherContract {
    interface View extends IView {
        void initProduceList(List<ProduceDetail> detailList);
    }

    interface Model extends IModel {
        /**
         * The goods query of a category tab (pageIndex, pageSize, position, category, order,
         * orderBy, activityType), sent as given.
         */
        Observable<List<ProduceDetail>> getProduceDetails(Map<String, Object> params);
    }
}

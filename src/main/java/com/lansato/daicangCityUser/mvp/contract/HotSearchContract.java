/*
 * Fetches the hot search terms with no parameters and hands the list to the view in one call.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.HotSearchData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 此类用于规范管理 HotSearch 的 View 和 Model 层
 */
public interface HotSearchContract {
    interface View extends IView {
        void initHotSearchList(List<HotSearchData> searchDataList);
    }

    interface Model extends IModel {
        Observable<List<HotSearchData>> getHotList();
    }
}

/*
 * Declares a search built from a String-to-Object parameter map whose keys the caller picks; it
 * emits a bare SearchDetail list, the type initSearchList takes.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.SearchDetail;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 此类用于规范管理 SearchResult 的 View 和 Model 层
 */
public interface SearchResultContract {
    interface View extends IView{
        void initSearchList(List<SearchDetail> data);
    }

    interface Model extends IModel {
        Observable<List<SearchDetail>> getSearchResult(Map<String, Object> params);
    }
}

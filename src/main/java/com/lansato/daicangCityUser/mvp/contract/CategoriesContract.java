package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.ProduceDetailList;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 此类用于规范管理 Categories 的 View 和 Model 层: the mall's category tree
 * (goods-category/get-tree-last-categories), one section per top category.
 */
public interface CategoriesContract {
    interface View extends IView {
        void initCategoriesList(List<ProduceDetailList> categoryList);
    }

    interface Model extends IModel {
        Observable<List<ProduceDetailList>> getProduceList(Map<String, Object> params);
    }
}

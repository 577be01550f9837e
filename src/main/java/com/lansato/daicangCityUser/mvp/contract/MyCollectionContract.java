/*
 * Declares listing collected items page by page and removing one by shop id. The list keeps its
 * BaseData wrapper when it reaches the View, and the delete result arrives as a raw BaseData with
 * no payload type, which delCollection on the View takes.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.CollectionDetail;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 此类用于规范管理 MyCollection 的 View 和 Model 层
 */
public interface MyCollectionContract {
    interface View extends IView{
        void initCollectionList(BaseData<List<CollectionDetail>> collectionDetails);

        void delCollection(BaseData basebean);
    }

    interface Model extends IModel {
        Observable<BaseData<List<CollectionDetail>>> getCollectionList(String pageNum, String pageSize);

        Observable<BaseData> delCollection(String shopId);
    }
}

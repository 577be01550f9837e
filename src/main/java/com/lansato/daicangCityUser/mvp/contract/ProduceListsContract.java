/*
 * Declares a product list fetched with a String-to-Object parameter map whose keys the caller
 * picks; the bare ProduceDetail list that is emitted goes to initProduceList.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.ProduceDetail;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 此类用于规范管理 ProduceLists 的 View 和 Model 层
 */
public interface ProduceListsContract {
    interface View extends IView{
        void initProduceList(List<ProduceDetail> produceDetailList);
    }

    interface Model extends IModel {
        Observable<List<ProduceDetail>> getProduceDetails(Map<String, Object> params);
    }
}

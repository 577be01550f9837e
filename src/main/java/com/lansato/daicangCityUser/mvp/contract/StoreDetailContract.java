/*
 * Declares three store queries on the model, each matched by a view callback that takes exactly
 * the type the query emits. The store detail and the ZiZhi record are both looked up by uid, and
 * the ZiZhi lookup also takes a licType. The product list is fetched from a free-form parameter
 * map.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.SimplyData;
import com.lansato.daicangCityUser.mvp.model.entity.StoreDetail;
import com.lansato.daicangCityUser.mvp.model.entity.StoreProduceList;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

public interface StoreDetailContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void initStoreDetail(StoreDetail storeDetail);
        void initStoreZiZhi(SimplyData storeZiZhi);
        void initStoreList(List<StoreProduceList> retrofitTestModelBaseData);
    }

    //必须继承IModel
    interface Model extends IModel {
        Observable<StoreDetail> getStoreDetail(String uid);
        Observable<SimplyData> getStoreZiZhi(String uid, String licType);
        /**
         * The whole map is passed on as name-to-value pairs, so the caller alone decides which
         * keys go out; the emitted list matches initStoreList's parameter.
         */
        Observable<List<StoreProduceList>> getStoreShopList(@QueryMap Map<String, Object> params);
    }
}

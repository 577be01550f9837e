/*
 * Serves a single-product order screen. getProduceSKU looks up SKU details by product id for
 * initProduceSKU, and submitOrder sends the order as a parameter map. It emits a
 * SubmitOrderDetail, the same type initSubmitResult takes.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.SKUDetail;
import com.lansato.daicangCityUser.mvp.model.entity.SubmitOrderDetail;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface SubmitOrderContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void initSubmitResult(SubmitOrderDetail retrofitTestModelBaseData);
        void initProduceSKU(SKUDetail retrofitTestModelBaseData);
    }

    //必须继承IModel
    interface Model extends IModel {
        Observable<SubmitOrderDetail> submitOrder(Map<String, Object> params);
        Observable<SKUDetail> getProduceSKU(String produceId);
    }
}

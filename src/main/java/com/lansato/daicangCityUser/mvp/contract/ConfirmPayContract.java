package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Paying an order: the server gives the Alipay order string or the WeChat Pay parameters (JSON)
 * for the order id (or order number) and its goods type ("MALL_TYPE" or "CIRCLE_TYPE").
 */
public interface ConfirmPayContract {
    interface View extends IView {
        void initALiPayResult(BaseData<String> data);

        void initWXPayResult(BaseData<String> data);
    }

    interface Model extends IModel {
        Observable<BaseData<String>> getALiPayData(String order, String goodsType);

        Observable<BaseData<String>> getWXPayData(String order, String goodsType);
    }
}

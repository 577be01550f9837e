package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.SubmitOrderDetail;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 此类用于规范管理 CustomPay 的 View 和 Model 层: paying a merchant a typed amount. The payment
 * calls keep the BaseData wrapper, whose code the view checks.
 */
public interface CustomPayContract {
    interface View extends IView {
        void initSubmitResult(SubmitOrderDetail result);

        void initALiPayResult(BaseData<String> data);

        void initWXPayResult(BaseData<String> data);
    }

    interface Model extends IModel {
        Observable<SubmitOrderDetail> submitOrder(Map<String, Object> map);

        Observable<BaseData<String>> getALiPayData(String order, String goodsType);

        Observable<BaseData<String>> getWXPayData(String order, String goodsType);
    }
}

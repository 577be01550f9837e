/*
 * Supports a complaint about a trading order. uploadImage emits a string per uploaded body, and
 * tradingOrderComplain sends the order id, type, phone number and amount as strings. The
 * complaint's own result is not passed on, because onTradingOrderComplainSucc takes no data.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface TradingOrderComplainContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onTradingOrderComplainSucc();
        /**
         * imgType is not part of what uploadImage emits, so the caller has to supply it from its
         * own state.
         */
        void initUpLoadResult(String imgUrl,String imgType);
    }

    //必须继承IModel
    interface Model extends IModel {
        Observable<BaseData<String>> tradingOrderComplain(String orderId, String type, String phoneNum, String accountPayable);
        Observable<String> uploadImage(String file, RequestBody body);
    }
}

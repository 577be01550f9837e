/*
 * Fetches one page of trading orders filtered by status. The emitted BaseData list goes to
 * onTradingOrderListSucc without being unwrapped.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.TradingOrderBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface TradingOrderContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onTradingOrderListSucc(BaseData<List<TradingOrderBean>> tradingOrderList);
    }

    //必须继承IModel
    interface Model extends IModel {
        /**
         * page and size select the slice, and status filters it, so paging through one status
         * means keeping status fixed while page changes.
         */
        Observable<BaseData<List<TradingOrderBean>>> getTradingOrderList(int page, int size , String status);
    }
}

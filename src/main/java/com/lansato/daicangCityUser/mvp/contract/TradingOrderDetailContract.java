/*
 * Loads one trading order by id and runs three actions on it: paying with usrPass, cheXiao, and
 * finishing with jbdx. The detail arrives wrapped in BaseData but reaches the view bare, so it is
 * unwrapped before onTradingOrderDetailSucc. Each action's string result is not passed on, and
 * success is signalled by a callback with no data.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.TradingOrderBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface TradingOrderDetailContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onTradingOrderDetailSucc(TradingOrderBean tradingOrderBean);
        void onOprTradingOrderToPaySucc();
        void cheXiaoSucc();
        void onOprTradingOrderToFinishSucc();
    }

    //必须继承IModel
    interface Model extends IModel {
        Observable<BaseData<TradingOrderBean>> getTradingOrderDetail(String id);
        Observable<BaseData<String>> oprTradingOrderToPay(String id, String usrPass);
        Observable<BaseData<String>> cheXiao(String id);
        Observable<BaseData<String>> oprTradingOrderToFinish(String id, String jbdx);
    }
}

/*
 * Covers a trade request, the trade record list and the user's RealNameData. The trade's own
 * String result is not passed on, because onTradingSucc carries no data. The record list and the
 * RealNameData reach the view still wrapped in BaseData.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.RealNameData;
import com.lansato.daicangCityUser.mvp.model.entity.TradingRecordBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface TardingContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onTradingSucc();
        void onTradingRecordSucc(BaseData<List<TradingRecordBean>> tradingRecords);
        void initUserRealType(BaseData<RealNameData> tradingRecords);
    }

    //必须继承IModel
    interface Model extends IModel {
        /**
         * All four values, including the amounts, are sent as strings, so any formatting or
         * rounding happens before this call.
         */
        Observable<BaseData<String>> trading(String amount, String sxf, String usrName, String bankAmount);
        Observable<BaseData<List<TradingRecordBean>>> getTradingRecordList();
        Observable<BaseData<RealNameData>> getUserRealType();
    }
}

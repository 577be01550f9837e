/*
 * Covers buying with a count and a usrCode, loading TradingLilyBean data and reading the user's
 * RealNameData. The purchase result is not passed on, because onBuyTradingLilyResult has no
 * parameters.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.RealNameData;
import com.lansato.daicangCityUser.mvp.model.entity.TradingLilyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface TradingLilyContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onBuyTradingLilyResult();
        void onAllTradingLilyResult(TradingLilyBean tradingLilyBean);
        void initUserRealType(BaseData<RealNameData> tradingRecords);
    }

    //必须继承IModel
    interface Model extends IModel {
        Observable<BaseData<String>> buyTradingLily(String count, String usrCode);
        /**
         * Emits a BaseData wrapper, but onAllTradingLilyResult takes a bare TradingLilyBean, so
         * the data must be unwrapped before the callback.
         */
        Observable<BaseData<TradingLilyBean>> getAllTradingLily();
        Observable<BaseData<RealNameData>> getUserRealType();
    }
}

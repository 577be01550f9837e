/*
 * Loads a paged list of TradingHallBean filtered by id and status, together with the user's
 * RealNameData. Both results reach their view callbacks still wrapped in BaseData, so the view
 * reads their contents itself.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.RealNameData;
import com.lansato.daicangCityUser.mvp.model.entity.TradingHallBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface TradingHallListContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onTradingHallList(BaseData<List<TradingHallBean>> tradingOrderList);
        void initUserRealType(BaseData<RealNameData> tradingRecords);
    }

    //必须继承IModel
    interface Model extends IModel {
        /**
         * pageNum and pageSize select one page, and id and status narrow which entries that page
         * holds.
         */
        Observable<BaseData<List<TradingHallBean>>> getTradingHallList(String id, String status, int pageNum, int pageSize);
        Observable<BaseData<RealNameData>> getUserRealType();
    }
}

/*
 * Gathers what an order form needs before submission: a page of addresses, the PeiSongWay for a
 * store and goods type, the current user's data and a freight amount. Each model call's emitted
 * type matches one view callback, and submitOrder sends the final parameter map.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.AddressList;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.SimplyData;
import com.lansato.daicangCityUser.mvp.model.entity.SubmitOrderDetail;
import com.lansato.daicangCityUser.mvp.model.entity.UserMessageData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface SubmitOrdersContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void initSubmitResult(SubmitOrderDetail retrofitTestModelBaseData);
        void initAddress(List<AddressList> retrofitTestModelBaseData);
        void initStorePeiSongWay(SimplyData retrofitTestModelBaseData);
        void initUserData(UserMessageData userMessageData);
        void initFreightMoney(BaseData<String> freightMoney);
    }

    //必须继承IModel
    interface Model extends IModel {
        Observable<SubmitOrderDetail> submitOrder(Map<String, Object> params);
        Observable<List<AddressList>> getAddress(int pageNum, int pageSize);//获取地址
        Observable<SimplyData> getStorePeiSongWay(String storeId, String goodsTypeId);
        /**
         * Takes no arguments, so which user is queried is not chosen by the caller.
         */
        Observable<UserMessageData> getUserMessage();
        /**
         * Weight is a double, so fractional weights are sent as they are. The freight amount comes
         * back as a String inside BaseData, and initFreightMoney receives that wrapper without
         * unwrapping it.
         */
        Observable<BaseData<String>> getFreightMoney(String storeId, double weight);
    }
}

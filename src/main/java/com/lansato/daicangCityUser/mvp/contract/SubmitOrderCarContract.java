/*
 * Serves a cart checkout screen through three model calls, each feeding one view callback of the
 * same type. getAddress loads one page of addresses, getStorePeiSongWay queries a store for a
 * goods type, and shoppingCarSubmitOrder sends the order fields as a map.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.AddressList;
import com.lansato.daicangCityUser.mvp.model.entity.SimplyData;
import com.lansato.daicangCityUser.mvp.model.entity.SubmitOrderDetail;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface SubmitOrderCarContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void initAddress(List<AddressList> retrofitTestModelBaseData);
        void initStorePeiSongWay(SimplyData retrofitTestModelBaseData);
        void initSubmitResult(SubmitOrderDetail retrofitTestModelBaseData);
    }

    //必须继承IModel
    interface Model extends IModel {
        /**
         * pageNum and pageSize together select one page, so loading more addresses means calling
         * again with the next pageNum.
         */
        Observable<List<AddressList>> getAddress(int pageNum, int pageSize);//获取地址
        Observable<SimplyData> getStorePeiSongWay(String storeId, String goodsTypeId);
        /**
         * The order fields are carried only in this map, so the keys it needs are set by the
         * caller.
         */
        Observable<SubmitOrderDetail> shoppingCarSubmitOrder(Map<String, Object> params);
    }
}

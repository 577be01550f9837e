/*
 * Each Model call pairs with the View callback of the same type: getShopDetail with
 * initShopDetail, getShopComment with initShopComment, getStoreZiZhi with initStoreZiZhi.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.ShopCommentData;
import com.lansato.daicangCityUser.mvp.model.entity.ShopDetailData;
import com.lansato.daicangCityUser.mvp.model.entity.SimplyData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 此类用于规范管理 BusinessDetail 的 View 和 Model 层: a local merchant, its comments and its licence.
 */
public interface BusinessDetailContract {
    interface View extends IView {
        void initShopDetail(ShopDetailData detailData);

        void initShopComment(List<ShopCommentData> commentData);

        void initStoreZiZhi(SimplyData data);
    }

    interface Model extends IModel {
        /**
         * Looks the shop up by one id String and emits the detail bare, without BaseData.
         */
        Observable<ShopDetailData> getShopDetail(String id);

        /**
         * All four arguments, paging included, are Strings, so any conversion from numbers happens
         * before the call.
         */
        Observable<List<ShopCommentData>> getShopComment(String pageIndex, String pageSize, String merchantId, String type);

        Observable<SimplyData> getStoreZiZhi(String merchantId, String goodsType);
    }
}

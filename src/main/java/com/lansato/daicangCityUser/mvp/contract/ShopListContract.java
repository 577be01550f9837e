/*
 * Declares a shop list screen that loads a banner list and a store list, each handed to its own
 * View callback as a bare list.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BannerListDetail;
import com.lansato.daicangCityUser.mvp.model.entity.StoreListDetail;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 此类用于规范管理 ShopList 的 View 和 Model 层
 */
public interface ShopListContract {
    interface View extends IView{

        void initBanner(List<BannerListDetail> bannerListDetailList);

        void initStoreList(List<StoreListDetail> storeListDetailList);
    }

    interface Model extends IModel {

        /**
         * Longitude and latitude are passed as strings, so the caller formats the coordinates; the
         * store list takes a parameter map instead.
         */
        Observable<List<BannerListDetail>> getBannerList(String longitude, String latitude);

        Observable<List<StoreListDetail>> getStoreList(Map<String, Object> params);
    }
}

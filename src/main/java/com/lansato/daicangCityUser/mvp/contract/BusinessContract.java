package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BannerListDetail;
import com.lansato.daicangCityUser.mvp.model.entity.StoreCategoryDetail;
import com.lansato.daicangCityUser.mvp.model.entity.StoreListDetail;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 此类用于规范管理 Business 的 View 和 Model 层
 */
public interface BusinessContract {
    interface View extends IView {
        /** Merchants near the map centre (merchant-circle/get-location). */
        void initStoreList(List<StoreListDetail> listDetails);

        /** Merchants with hot goods for the carousel (merchant-circle/get-location-goods). */
        void initStoreListType(List<StoreListDetail> listDetails);

        void initBanner(List<BannerListDetail> bannerList);

        void initStoreCategoryList(List<StoreCategoryDetail> categoryDetails);
    }

    /**
     * Every call yields the bare list, not BaseData.
     */
    interface Model extends IModel {
        Observable<List<StoreCategoryDetail>> getStoreCategoryDetail(int level);

        Observable<List<BannerListDetail>> getBannerList(String type, String categid);

        Observable<List<StoreListDetail>> getStoreList(Map<String, Object> params);

        Observable<List<StoreListDetail>> getStoreListType(Map<String, Object> params);
    }
}

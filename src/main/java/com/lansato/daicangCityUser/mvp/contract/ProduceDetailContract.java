/*
 * Declares a product page: details, picture-and-text content, SKU data, good comments, and adding
 * or removing a collection. Most results go to the View bare, but collection and delCollection
 * both emit a raw BaseData and share the one initCollectionResult callback.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ProductDetails;
import com.lansato.daicangCityUser.mvp.model.entity.SKUDetail;
import com.lansato.daicangCityUser.mvp.model.entity.ShopCommentData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 此类用于规范管理 ProduceDetail 的 View 和 Model 层
 */
public interface ProduceDetailContract {
    interface View extends IView{

        void initProduceDetails(ProductDetails productDetailsDatas);

        void initProducePicTxt(String picurl);

        void initCollectionResult(BaseData basebean);

        void initGoodComments(List<ShopCommentData> shopCommentList);

        void initProduceSKU(SKUDetail skuDetail);
    }

    interface Model extends IModel {

        Observable<SKUDetail> getProduceSKU(String id);

        Observable<List<ShopCommentData>> getGoodComments(String id, String pageNum, String pageSize, String type);

        Observable<ProductDetails> getProductDetails(String id);

        /**
         * This emits a String, which initProducePicTxt receives as picurl.
         */
        Observable<String> getProducePicTxt(String id);

        Observable<BaseData> collection(String proId, String type);

        /**
         * Only the product id is passed here, while collection also takes a type string.
         */
        Observable<BaseData> delCollection(String proId);
    }
}

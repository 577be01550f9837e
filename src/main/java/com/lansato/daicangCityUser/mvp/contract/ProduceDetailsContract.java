/*
 * Declares a product page with details, picture-and-text content, SKU data, good comments,
 * collecting and uncollecting, and adding to the shopping car. The car result keeps its
 * BaseData<String> wrapper, and both collection calls emit a raw BaseData that the single
 * initCollectionResult takes.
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
import java.util.Map;

/**
 * 此类用于规范管理 ProduceDetails 的 View 和 Model 层
 */
public interface ProduceDetailsContract {
    interface View extends IView{
        void initProduceDetails(ProductDetails productDetailsDatas);

        void initProducePicTxt(String picurl);

        void initAddShoppingCar(BaseData<String> baseData);

        void initCollectionResult(BaseData basebean);

        void initGoodComments(List<ShopCommentData> shopCommentList);

        void initProduceSKU(SKUDetail skuDetail);
    }

    interface Model extends IModel {
        Observable<ProductDetails> getProductDetails(String id);

        Observable<String> getProducePicTxt(String id);

        /**
         * The car entry is a String-to-Object map, so the caller sets its keys and values.
         */
        Observable<BaseData<String>> addShoppingCar(Map<String, Object> map);

        Observable<SKUDetail> getProduceSKU(String id);

        /**
         * Page number, page size and type are all passed as strings here.
         */
        Observable<List<ShopCommentData>> getGoodComments(String id, String pageNum, String pageSize, String type);

        Observable<BaseData> collection(String proId, String type);

        Observable<BaseData> delCollection(String proId);
    }
}

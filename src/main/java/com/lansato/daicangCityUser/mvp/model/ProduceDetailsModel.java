/*
 * Fetches what a product details screen needs through CommonService: the product, its
 * picture-and-text description, its SKU options and a page of comments. Each of these is unwrapped
 * from its BaseData reply. The cart-add and collect/uncollect calls instead return their BaseData
 * replies whole, so the caller inspects them. Every method gets the service from the injected
 * repository manager and returns a cold Observable, so nothing is sent until it is subscribed.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.lansato.daicangCityUser.mvp.contract.ProduceDetailsContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ProductDetails;
import com.lansato.daicangCityUser.mvp.model.entity.SKUDetail;
import com.lansato.daicangCityUser.mvp.model.entity.ShopCommentData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Dagger's ActivityScope gives one instance per activity component.
 */
@ActivityScope
public class ProduceDetailsModel extends BaseModel implements ProduceDetailsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ProduceDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Drops the injected references after BaseModel's teardown; any later use of mGson or
     * mApplication would see null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ProductDetails> getProductDetails(String id) {
        // Only the data is kept and the reply's code and message are discarded. If data is null,
        // RxJava 2's map ends the stream with a NullPointerException instead of emitting.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProductDetails(id)
                .map(baseData -> baseData.getData());
    }

    @Override
    public Observable<String> getProducePicTxt(String id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProducePicTxt(id)
                .map(baseData -> baseData.getData());
    }

    @Override
    public Observable<BaseData<String>> addShoppingCar(Map<String, Object> map) {
        // The whole reply is passed up so the caller can read the code and message of the add.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).addShoppingCar(map);
    }

    @Override
    public Observable<SKUDetail> getProduceSKU(String id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProduceSKU(id)
                .map(baseData -> baseData.getData());
    }

    /**
     * ProduceDetailsPresenter passes (pageIndex, pageSize, goodsId, goodsType), the order of
     * CommonService.getGoodComments.
     */
    @Override
    public Observable<List<ShopCommentData>> getGoodComments(String pageIndex, String pageSize, String goodsId, String goodsType) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGoodComments(pageIndex, pageSize, goodsId, goodsType)
                .map(baseData -> baseData.getData());
    }

    @Override
    public Observable<BaseData> collection(String proId, String type) {
        // Returned raw, like addShoppingCar. Collecting takes the product id and a type, while
        // delCollection takes only the id.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).collection(proId, type);
    }

    @Override
    public Observable<BaseData> delCollection(String proId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).delCollection(proId);
    }
}

/*
 * Four reads pass through the private data helper, so each emits only its payload or fails with an
 * Exception carrying the server's msg. collection and delCollection return the raw wrapper for the
 * caller to read. Every call obtains CommonService from the repository manager when it is made. No
 * state is shared besides the injected Gson and Application, which onDestroy clears.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.ProduceDetailContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ProductDetails;
import com.lansato.daicangCityUser.mvp.model.entity.SKUDetail;
import com.lansato.daicangCityUser.mvp.model.entity.ShopCommentData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * A local merchant's product: details, its picture-and-text page (goods/get-circle-details), SKUs, comments and favourite. Collecting keeps the BaseData wrapper, whose msg the view reads.
 */
@ActivityScope
public class ProduceDetailModel extends BaseModel implements ProduceDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ProduceDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<SKUDetail> getProduceSKU(String id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProduceSKU(id)
                .map(ProduceDetailModel::data);
    }

    @Override
    public Observable<List<ShopCommentData>> getGoodComments(String id, String pageNum, String pageSize, String type) {
        // The arguments are reordered: the contract takes the id first, but the service wants
        // pageNum, pageSize, id, type. For example, a call with ("7", "1", "10", "0") sends ("1",
        // "10", "7", "0").
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGoodComments(pageNum, pageSize, id, type)
                .map(ProduceDetailModel::data);
    }

    @Override
    public Observable<ProductDetails> getProductDetails(String id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProductDetails(id)
                .map(ProduceDetailModel::data);
    }

    @Override
    public Observable<String> getProducePicTxt(String id) {
        // The contract's getProducePicTxt calls the service's plural getProducePicTxts, and the
        // payload is a single String.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProducePicTxts(id)
                .map(ProduceDetailModel::data);
    }

    @Override
    public Observable<BaseData> collection(String proId, String type) {
        // No map is applied here, so the caller receives the reply whatever its code and must
        // check it itself.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).collection(proId, type);
    }

    @Override
    public Observable<BaseData> delCollection(String proId) {
        // Only the product id is sent; no type accompanies removal, unlike collection.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).delCollection(proId);
    }

    /**
     * The reply's data; a refused reply (code other than "200") fails the stream with the
     * server's message, which the error handler shows.
     */
    private static <T> T data(BaseData<T> reply) throws Exception {
        // Putting the constant first makes a null code count as a refusal. A "200" reply with null
        // data still fails in map with RxJava's NullPointerException.
        if (!"200".equals(reply.getCode())) {
            throw new Exception(reply.getMsg());
        }
        return reply.getData();
    }
}

package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.ShopProduceContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ShopProduceData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * A local merchant's goods (goods/get-merchant-circle-goods).
 */
@FragmentScope
public class ShopProduceModel extends BaseModel implements ShopProduceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ShopProduceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The second argument is sent as the goods-name filter (null sends none).
     */
    @Override
    public Observable<List<ShopProduceData>> getShopProduce(String id, String goodName) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShopProduce(id, goodName)
                .map(ShopProduceModel::data);
    }

    /**
     * The reply's data; a refused reply (code other than "200") fails the stream with the
     * server's message, which the error handler shows.
     */
    private static <T> T data(BaseData<T> reply) throws Exception {
        if (!"200".equals(reply.getCode())) {
            throw new Exception(reply.getMsg());
        }
        return reply.getData();
    }
}

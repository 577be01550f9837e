package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.ShoppingCarContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ShoppingCarData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * The cart: the list (grouped by merchant) for a goods type, a quantity change and deletes (one id
 * or a comma-separated list). Edit and delete keep the BaseData wrapper; the screen reads its code.
 */
@ActivityScope
public class ShoppingCarModel extends BaseModel implements ShoppingCarContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ShoppingCarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<List<ShoppingCarData>> getShoppingCarList(String goodsType) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShoppingCarList(goodsType)
                .map(ShoppingCarModel::data);
    }

    @Override
    public Observable<BaseData<String>> eidtShoppingCar(String cartId, int num) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).eidtShoppingCar(cartId, num);
    }

    @Override
    public Observable<BaseData<String>> delShoppingCar(String cartIds) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).delShoppingCar(cartIds);
    }

    /** The reply's data; a refused request ends the stream with the server's message. */
    private static <T> T data(BaseData<T> baseData) {
        if (!"200".equals(baseData.getCode())) {
            throw new IllegalStateException(baseData.getMsg());
        }
        return baseData.getData();
    }
}

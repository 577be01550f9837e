/*
 * Lists the user's favourites one page at a time and removes one by goods id. Both calls return
 * the service's BaseData wrapper untouched, so checking the code and reading msg is left to the
 * caller. delCollection uses the raw BaseData type, which carries no payload type.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.lansato.daicangCityUser.mvp.contract.MyCollectionContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.CollectionDetail;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MyCollectionModel extends BaseModel implements MyCollectionContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyCollectionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseData<List<CollectionDetail>>> getCollectionList(String pageNum, String pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCollectionList(pageNum, pageSize);
    }

    @Override
    public Observable<BaseData> delCollection(String goodsId) {
        // Only the id is sent; unlike ProduceDetailModel.collection, removal takes no type
        // argument.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).delCollection(goodsId);
    }
}

/*
 * Loads the platform call list through the CommonService Retrofit interface and strips the
 * BaseData wrapper, so callers receive only the list. The injected Gson and Application are held
 * until onDestroy() clears them.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.ConsumerPhoneContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.PlatformCallData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ConsumerPhoneModel extends BaseModel implements ConsumerPhoneContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ConsumerPhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<List<PlatformCallData>> getPlatformCallList() {
        // The mapper returns getData() as is and drops the wrapper's code. If getData() is null,
        // RxJava 2's map does not emit null; the stream ends with a NullPointerException error
        // instead.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPlatformCallList()
                .map(new Function<BaseData<List<PlatformCallData>>, List<PlatformCallData>>() {
                    @Override
                    public List<PlatformCallData> apply(BaseData<List<PlatformCallData>> listBaseData) throws Exception {
                        return listBaseData.getData();
                    }
                });
    }
}

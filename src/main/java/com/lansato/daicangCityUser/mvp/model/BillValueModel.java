/*
 * Exposes the pollen value bill list as an RxJava Observable. The CommonService Retrofit interface
 * is fetched from the repository manager on each call, and the arguments are forwarded. Gson and
 * Application come in by field injection after construction. Both are cleared in onDestroy.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.BillValueContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.NewBillmallBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class BillValueModel extends BaseModel implements BillValueContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BillValueModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseData<NewBillmallBean>> getPollenValueBillList(int pageIndex, int pageSize, String addtime,
                                                                            String checkHforhmType,String checkPayType) {
        // addtime, checkHforhmType and checkPayType reach the service unchecked. The BaseData
        // envelope is returned for the caller to unwrap.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getPollenValueBillList(pageIndex, pageSize,addtime,checkHforhmType,checkPayType);
    }
}

/*
 * Fetches the profit withdrawal bill list as an RxJava Observable. The call goes through the
 * CommonService Retrofit interface obtained from the repository manager. Gson and Application are
 * assigned by field injection after construction. onDestroy clears both fields.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.BillProfitWithdrawContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.BillWithdrawBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class BillProfitWithdrawModel extends BaseModel implements BillProfitWithdrawContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BillProfitWithdrawModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseData<List<BillWithdrawBean>>> getWithdrawBillList(int pageIndex, int pageSize, String profitToCashAuditStatus) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getWithdrawBillList(pageIndex, pageSize,profitToCashAuditStatus);
    }
}

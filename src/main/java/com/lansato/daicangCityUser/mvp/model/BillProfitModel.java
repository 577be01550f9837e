/*
 * Provides three profit-related lists as RxJava Observables, each requested through the
 * CommonService Retrofit interface from the repository manager. The award list and the profit list
 * take string paging arguments and strip the BaseData envelope with map, so callers receive the
 * bare list. The profit bill list takes int paging and returns the envelope unchanged. Gson and
 * Application come from field injection and are nulled in onDestroy.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.BillProfitContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.BillProfitBean;
import com.lansato.daicangCityUser.mvp.model.entity.ProfitListData;
import com.lansato.daicangCityUser.mvp.model.entity.QingheListData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class BillProfitModel extends BaseModel implements BillProfitContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BillProfitModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<List<QingheListData>> selectUserAwardList(String pageIndex, String pageSize, String addtime) {
        // map keeps only getData from each emitted envelope and drops everything else in it. If
        // getData returns null, RxJava 2's map delivers a NullPointerException to the subscriber
        // instead of emitting a list.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .selectUserAwardList(pageIndex, pageSize,addtime)
                .map(new Function<BaseData<List<QingheListData>>, List<QingheListData>>() {
                    @Override
                    public List<QingheListData> apply(BaseData<List<QingheListData>> listBaseData) throws Exception {
                        return listBaseData.getData();
                    }
                });
    }

    @Override
    public Observable<List<ProfitListData>> listUserProfit(String pageIndex, String pageSize, String addtime,String profitConsumeType) {
        // Uses the same unwrapping and null behaviour as selectUserAwardList, with
        // profitConsumeType passed through as an extra filter.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).listUserProfit(pageIndex, pageSize,addtime,profitConsumeType)
                .map(new Function<BaseData<List<ProfitListData>>, List<ProfitListData>>() {
                    @Override
                    public List<ProfitListData> apply(BaseData<List<ProfitListData>> listBaseData) throws Exception {
                        return listBaseData.getData();
                    }
                });
    }

    @Override
    public Observable<BaseData<List<BillProfitBean>>> getProfitBillList(int pageIndex, int pageSize, String profitTime) {
        // Unlike the two methods above, this returns the BaseData envelope as is, and pageIndex
        // and pageSize are ints rather than strings.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProfitBillList(pageIndex,pageSize,profitTime);
    }
}

/*
 * Fetches one page of lily income records, passing page number and size straight to CommonService.
 * It hands back the server's BaseData wrapper, so checking the code and reading msg is left to the
 * caller. The injected Gson and Application are cleared in onDestroy.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.LilyIncomeContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.LilyIncomeBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class LilyIncomeModel extends BaseModel implements LilyIncomeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LilyIncomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseData<List<LilyIncomeBean>>> getLilyIncomeList(int pageNum, int pageSize) {
        // There is no map step here, so a reply with a refused code still reaches the subscriber
        // as a normal item.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLilyIncomeList(pageNum, pageSize);
    }
}

/*
 * Fetches one page of team data and unwraps it. A reply without data fails with
 * IllegalStateException carrying the server's msg; otherwise the MyTeamData is emitted whatever
 * the reply code. onDestroy clears the injected Gson and Application after BaseModel's cleanup.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.MyTeamContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.MyTeamData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

/**
 * One page of the user's team. The contract's method and parameter names were copied from the
 * customer-service list; the three values go to CommonService.getMyTeamList in the same order
 * (page index, page size, team type).
 */
@ActivityScope
public class MyTeamModel extends BaseModel implements MyTeamContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyTeamModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<MyTeamData> getPlatformCallList(int type, int pageNum, Object o) {
        // The third argument is an Object passed through as given, so how it is written into the
        // request depends on the service's declaration.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMyTeamList(type, pageNum, o)
                .map(new Function<BaseData<MyTeamData>, MyTeamData>() {
                    @Override
                    public MyTeamData apply(BaseData<MyTeamData> myTeamDataBaseData) throws Exception {
                        // Null is checked before returning because RxJava 2's map does not allow a
                        // null result. Any non-null MyTeamData passes, whatever the code.
                        if (myTeamDataBaseData.getData() == null) {
                            throw new IllegalStateException(myTeamDataBaseData.getMsg());
                        }
                        return myTeamDataBaseData.getData();
                    }
                });
    }
}

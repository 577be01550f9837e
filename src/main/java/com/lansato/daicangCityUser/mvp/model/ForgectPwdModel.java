/*
 * Backs ForgectPwdContract.Model with two requests through the Retrofit CommonService, which it
 * obtains from the repository manager. getYZM calls the service's getYZMEASY with a mobile number
 * and a type, and reduces the reply to its code string. forgetLoginPwd forwards a parameter map
 * and returns the full BaseData envelope. Gson and Application are field-injected and cleared in
 * onDestroy.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.ForgectPwdContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ForgectPwdModel extends BaseModel implements ForgectPwdContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ForgectPwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<String> getYZM(String mobile, String type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getYZMEASY(mobile, type).map(new Function<BaseData<String>, String>() {
                    @Override
                    public String apply(BaseData<String> stringBaseData) throws Exception {
                        // Emits the envelope's getCode() value, not getData(), so subscribers get
                        // the code string. A null code makes RxJava 2's map end the stream with an
                        // error.
                        return stringBaseData.getCode();
                    }
                });
    }

    @Override
    public Observable<BaseData<String>> forgetLoginPwd(Map<String, Object> maps) {
        // Unlike getYZM, this returns the envelope untouched, so the caller reads both its code
        // and its data.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .forgetLoginPwd(maps);
    }
}

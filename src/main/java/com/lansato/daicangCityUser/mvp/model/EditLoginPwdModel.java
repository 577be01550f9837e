/*
 * Wraps three CommonService Retrofit calls, getYZMEASY and the login and pay password edits, and
 * keeps the injected Gson and Application until onDestroy() clears them. getYZMEASY() reduces its
 * response to the code string, while the two edit calls return the full BaseData wrapper for the
 * caller to inspect.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.EditLoginPwdContract;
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
public class EditLoginPwdModel extends BaseModel implements EditLoginPwdContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EditLoginPwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<String> getYZMEASY(String phone, String smsMsgType) {
        // The mapper emits getCode(), not getData(), so any payload in the response is dropped and
        // subscribers see only the code. If getCode() is null, RxJava 2's map ends the stream with
        // a NullPointerException error.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getYZMEASY(phone, smsMsgType)
                .map(new Function<BaseData<String>, String>() {
                    @Override
                    public String apply(BaseData<String> stringBaseData) throws Exception {
                        return stringBaseData.getCode();
                    }
                });
    }

    @Override
    public Observable<BaseData<String>> editLoginPwd(Map<String, Object> map) {
        // The map goes to the service untouched, so callers decide its keys; editPayPwd below
        // works the same way.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .editLoginPwd(map);
    }

    @Override
    public Observable<BaseData<String>> editPayPwd(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .editPayPwd(map);
    }
}

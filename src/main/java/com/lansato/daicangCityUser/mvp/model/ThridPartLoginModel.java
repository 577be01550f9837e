package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.ThridPartLoginContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ThridLoginData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Binds a WeChat or Alipay account to a phone account (SMS code first). A reply whose code is not
 * "200" ends the stream with an error carrying the server's message.
 */
@ActivityScope
public class ThridPartLoginModel extends BaseModel implements ThridPartLoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ThridPartLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ThridLoginData> bindZFBOrWX(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .bindZFBOrWX(params).map(data -> {
                    checkCode(data);
                    // The reply carries no fields the app reads; an empty one stands for success.
                    return data.getData() != null ? data.getData() : new ThridLoginData();
                });
    }

    @Override
    public Observable<String> getYZM(String phoneNum, String type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getYZMEASY(phoneNum, type).map(data -> {
                    checkCode(data);
                    return data.getCode();
                });
    }

    private static void checkCode(BaseData<?> data) throws Exception {
        if (!"200".equals(data.getCode())) {
            throw new Exception(data.getMsg());
        }
    }
}

/*
 * uploadImage posts the picture and emits the string from the reply's data. editUserHead sends a
 * string as the new head and returns the reply holding UserMessageData. Only the upload is
 * unwrapped and checked; the second call's BaseData is returned as received.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.UserMessageContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.UserMessageData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Uploads the new avatar picture and saves its URL as the user's head.
 */
@ActivityScope
public class UserMessageModel extends BaseModel implements UserMessageContract.Model {
    /**
     * Field-injected after construction; released in onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UserMessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseData<UserMessageData>> editUserHead(String touXiang) {
        // touXiang is passed unchanged, and nothing here checks that it came from a successful
        // upload.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).editUserHead(touXiang);
    }

    @Override
    public Observable<String> uploadImage(String file, RequestBody body) {
        // file is the first argument CommonService.uploadImage takes, and the picture itself
        // travels in body.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadImage(file, body)
                .map(new Function<BaseData<String>, String>() {
                    @Override
                    public String apply(BaseData<String> stringBaseData) throws Exception {
                        // A refused upload has no URL: its message becomes the error.
                        if (stringBaseData.getData() == null) {
                            throw new IllegalStateException(stringBaseData.getMsg());
                        }
                        return stringBaseData.getData();
                    }
                });
    }
}

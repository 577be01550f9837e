/*
 * Feeds the real-name verification screen through three requests. uploadImage posts a photo and
 * emits the string in the reply's data. getORCResult sends a card image with rectifyUrl and
 * cardType and emits the ORCData. saveUserReal submits a parameter map. The two reading calls turn
 * a reply without data into an IllegalStateException holding the server's message, so the
 * subscriber handles it in onError; saveUserReal returns BaseData untouched.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.VerifiedContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ORCData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Real-name verification: photo upload, card recognition and the final submission.
 */
@ActivityScope
public class VerifiedModel extends BaseModel implements VerifiedContract.Model {
    /**
     * Field-injected after construction; released in onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VerifiedModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so that the base teardown completes before the references are
        // dropped.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ORCData> getORCResult(String rectifyUrl, RequestBody body, String cardType) {
        // rectifyUrl, body and cardType are handed to CommonService.getORCResult in the same order
        // they arrive.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getORCResult(rectifyUrl, body, cardType)
                .map(new Function<BaseData<ORCData>, ORCData>() {
                    @Override
                    public ORCData apply(BaseData<ORCData> orcDataBaseData) throws Exception {
                        // A reply without ORCData becomes an IllegalStateException carrying msg,
                        // so no null item is ever emitted.
                        if (orcDataBaseData.getData() == null) {
                            throw new IllegalStateException(orcDataBaseData.getMsg());
                        }
                        return orcDataBaseData.getData();
                    }
                });
    }

    @Override
    public Observable<String> uploadImage(String file, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadImage(file, body)
                .map(new Function<BaseData<String>, String>() {
                    @Override
                    public String apply(BaseData<String> stringBaseData) throws Exception {
                        // Same rule for uploads: a null string is replaced by an error carrying
                        // the server's message.
                        if (stringBaseData.getData() == null) {
                            throw new IllegalStateException(stringBaseData.getMsg());
                        }
                        return stringBaseData.getData();
                    }
                });
    }

    @Override
    public Observable<BaseData<String>> saveUserReal(Map<String, Object> params) {
        // The map is forwarded unchanged, and checking the reply's code is left to the subscriber.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).saveUserReal(params);
    }
}

/*
 * getNewAppVersion asks CommonService for the newest release, given the current version name and
 * the system name, and unwraps the reply into VersionData. downApk returns the raw response body
 * of the download for the caller to read. Both requests use the CommonService that the repository
 * manager supplies, and neither keeps state between calls.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.SystemSettingsContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.VersionData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * The newest app version and the APK download of the settings screen.
 */
@ActivityScope
public class SystemSettingsModel extends BaseModel implements SystemSettingsContract.Model {
    /**
     * Injected into the field after construction and released in onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SystemSettingsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base class has finished its own teardown.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<VersionData> getNewAppVersion(String versionName, String systemName) {
        // Arguments keep the order CommonService.getNewAppVersion declares: the version name
        // first, then the system name.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getNewAppVersion(versionName, systemName)
                .map(new Function<BaseData<VersionData>, VersionData>() {
                    @Override
                    public VersionData apply(BaseData<VersionData> versionDataBaseData) throws Exception {
                        // A reply without data becomes an IllegalStateException carrying the
                        // server's message, so the subscriber's onError receives the reason
                        // instead of a null item.
                        if (versionDataBaseData.getData() == null) {
                            throw new IllegalStateException(versionDataBaseData.getMsg());
                        }
                        return versionDataBaseData.getData();
                    }
                });
    }

    @Override
    public Observable<ResponseBody> downApk() {
        // No parameters are sent. As with any OkHttp ResponseBody, whoever subscribes must read
        // the body and close it.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).download();
    }
}

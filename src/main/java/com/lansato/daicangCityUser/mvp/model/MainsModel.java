/*
 * Each method builds its request through the repository manager's CommonService. The methods
 * differ only in how much of the reply they unwrap. getHomeOne and getNewAppVersion return the
 * bare data without checking the reply code, and decodeQrcode keeps the BaseData wrapper so the
 * caller can read code and msg. downApk returns the raw ResponseBody for the caller to read.
 * onDestroy clears the injected Gson and Application.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.MainsContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.HomeOneData;
import com.lansato.daicangCityUser.mvp.model.entity.ShopDetailData;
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
 * Main screen and home tab: the home page data (index/one), the newest app version, the merchant
 * QR decoding and the update APK download. One instance per MainsComponent, which serves both
 * MainsActivity and MainsFragment.
 */
@ActivityScope
public class MainsModel extends BaseModel implements MainsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MainsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HomeOneData> getHomeOne() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getHomeOne()
                .map(new Function<BaseData<HomeOneData>, HomeOneData>() {
                    @Override
                    public HomeOneData apply(BaseData<HomeOneData> baseData) throws Exception {
                        // The reply code is ignored here. If data is null, RxJava's map ends the
                        // stream with NullPointerException, so the server's msg is not passed on.
                        return baseData.getData();
                    }
                });
    }

    /**
     * The two Strings go to the server as appType and appClassify, in this order.
     */
    @Override
    public Observable<VersionData> getNewAppVersion(String versionCode, String platform) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getNewAppVersion(versionCode, platform)
                .map(new Function<BaseData<VersionData>, VersionData>() {
                    @Override
                    public VersionData apply(BaseData<VersionData> baseData) throws Exception {
                        // Same unwrapping as getHomeOne, so a reply without data fails in the same
                        // way.
                        return baseData.getData();
                    }
                });
    }

    @Override
    public Observable<BaseData<ShopDetailData>> decodeQrcode(String url) {
        // The url is sent unchanged, and the whole wrapper is returned so the caller can read code
        // and msg.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).decodeQrcode(url);
    }

    @Override
    public Observable<ResponseBody> downApk() {
        // No parameters are sent. The body is not read here, so the subscriber must consume and
        // close it to release the connection.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).download();
    }
}

/*
 * Declares the main screen's calls: home data, a check for a newer app version, turning a QR code
 * URL into shop details, and the APK download as a raw ResponseBody. downApk emits only the body,
 * so the code that saves its bytes reports through the start, progress and result callbacks.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.HomeOneData;
import com.lansato.daicangCityUser.mvp.model.entity.ShopDetailData;
import com.lansato.daicangCityUser.mvp.model.entity.VersionData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * 此类用于规范管理 Mains 的 View 和 Model 层
 */
public interface MainsContract {
    interface View extends IView{
        void initHomeOneData(HomeOneData homeOneData);

        void initNewAppVersion(VersionData appVersion);

        void onDecodeQrcodeSucc(ShopDetailData shopDetailData);

        void onStartDownload();

        void onLoading(int progress);

        void onLoadingResult(boolean isLoadSucc, String path);
    }

    interface Model extends IModel {
        Observable<HomeOneData> getHomeOne();

        Observable<VersionData> getNewAppVersion(String versionCode, String platform);

        /**
         * This emits BaseData<ShopDetailData>, but onDecodeQrcodeSucc takes a bare ShopDetailData,
         * so the wrapper is removed before the callback.
         */
        Observable<BaseData<ShopDetailData>> decodeQrcode(String url);

        Observable<ResponseBody> downApk();
    }
}

/*
 * Combines a version check with an APK download. getNewAppVersion takes a version name and a
 * system name and yields VersionData for initNewAppVersion. downApk emits a raw ResponseBody, and
 * progress is reported through the three download callbacks.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.VersionData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface SystemSettingsContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onStartDownload();
        /**
         * total is an int, so any size or progress value reported here has to fit in int range.
         */
        void onLoading(int total);
        /**
         * Reports success and a file path together, so the path is only meaningful when success is
         * true.
         */
        void onLoadingResult(boolean success, String filePath);
        void initNewAppVersion(VersionData versionData);
    }

    //必须继承IModel
    interface Model extends IModel {
        Observable<VersionData> getNewAppVersion(String versionName, String systemName);
        Observable<ResponseBody> downApk();
    }
}

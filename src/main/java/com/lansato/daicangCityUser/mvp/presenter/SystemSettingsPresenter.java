/*
 * Handles the settings screen's version check and APK download. getNewAppVersion reads the
 * installed version name, asks the model for the newest version and hands it to the view behind a
 * loading indicator. downLoadApk writes the model's response body to disk inside flatMap on the IO
 * scheduler and turns the write into a stream of whole-megabyte counts. It then relays the counts,
 * the completion and any failure to the view on the main thread. Both subscriptions are bound to
 * the view's lifecycle.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;
import android.content.pm.PackageManager;

import com.lansato.daicangCityUser.mvp.contract.SystemSettingsContract;
import com.lansato.daicangCityUser.mvp.model.entity.VersionData;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

/**
 * The settings screen's update check and the APK download that PopUpdataView starts.
 */
@ActivityScope
public class SystemSettingsPresenter extends BasePresenter<SystemSettingsContract.Model, SystemSettingsContract.View> {
    /**
     * The file name the view's install step opens in the download folder.
     */
    private static final String APK_NAME = "dczc.apk";

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SystemSettingsPresenter(SystemSettingsContract.Model model, SystemSettingsContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Asks for the newest version, sending the installed version name and the system.
     */
    public void getNewAppVersion() {
        // Starts empty so that a failed lookup still leaves a non-null name to send.
        String versionName = "";
        try {
            versionName = mApplication.getPackageManager()
                    .getPackageInfo(mApplication.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Unknown: the empty name is sent.
        }
        // Shown only after the version lookup, and hidden in both onNext and onError.
        mRootView.showLoading();
        mModel.getNewAppVersion(versionName, "Android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<VersionData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<VersionData>(mErrorHandler) {
                    @Override
                    public void onNext(VersionData versionData) {
                        mRootView.hideLoading();
                        mRootView.initNewAppVersion(versionData);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Downloads the APK into savePath/dczc.apk. The view hears onStartDownload first, then
     * onLoading with the megabytes written so far, then onLoadingResult (false when the download
     * or the write failed).
     */
    public void downLoadApk(final String savePath) {
        // Called before subscribing, so the view hears about the start even when the request fails
        // at once.
        mRootView.onStartDownload();
        mModel.downApk()
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<ResponseBody, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(final ResponseBody body) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<Integer>() {
                            @Override
                            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                                // An exception thrown by writeApk inside Observable.create's
                                // subscribe is routed to onError by RxJava. A failed write
                                // therefore ends in onLoadingResult(false) and skips onComplete.
                                writeApk(body, new File(savePath, APK_NAME), emitter);
                                emitter.onComplete();
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<Integer>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Integer>(mErrorHandler) {
                    @Override
                    public void onNext(Integer megabytes) {
                        mRootView.onLoading(megabytes);
                    }

                    @Override
                    public void onComplete() {
                        // Completion follows only a write that returned normally, so true means
                        // the whole body reached the file.
                        mRootView.onLoadingResult(true, savePath);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onLoadingResult(false, savePath);
                    }
                });
    }

    /**
     * Copies the body to the file in 8 KiB chunks and emits the number of whole megabytes written
     * each time that number changes.
     */
    private static void writeApk(ResponseBody body, File file, ObservableEmitter<Integer> emitter) throws Exception {
        File dir = file.getParentFile();
        // Creates any missing parent folders first; a null parent skips this step.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        InputStream in = body.byteStream();
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long written = 0;
            // Starts at -1 so the first chunk always emits 0. For example, after 8,192 bytes
            // megabytes is 0 and is sent, and 1 is sent once written reaches 1,048,576 bytes, so a
            // 3.5 MB body yields 0, 1, 2, 3. An empty body emits nothing.
            int reported = -1;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                written += n;
                // Integer division by 1,048,576 rounds down, so progress counts only completed
                // megabytes. written is a long, so the byte count does not overflow past 2 GB.
                int megabytes = (int) (written / (1024 * 1024));
                if (megabytes != reported) {
                    reported = megabytes;
                    emitter.onNext(megabytes);
                }
            }
        } finally {
            // Closes the file and the response body whether the copy finished or threw; out stays
            // null if the file could not be opened.
            if (out != null) {
                out.close();
            }
            body.close();
        }
    }
}

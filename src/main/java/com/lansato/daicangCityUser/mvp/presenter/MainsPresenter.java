/*
 * Serves both the main activity and its home fragment. getHomeOne loads the home tab data.
 * getNewAppVersion asks for the newest release and leaves the comparison to the view. decodeQrcode
 * resolves a scanned merchant code. downLoadApk streams the update package to a file through
 * writeApk and reports progress in whole megabytes. Every request is bound to the view's lifecycle
 * and sends stream errors to the shared RxErrorHandler. Only the download also tells the view that
 * it failed.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.mvp.contract.MainsContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.HomeOneData;
import com.lansato.daicangCityUser.mvp.model.entity.ShopDetailData;
import com.lansato.daicangCityUser.mvp.model.entity.VersionData;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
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
 * Presenter of MainsActivity (app update) and MainsFragment (home tab data, merchant QR codes).
 */
@ActivityScope
public class MainsPresenter extends BasePresenter<MainsContract.Model, MainsContract.View> {
    /** The file name MainsActivity installs from the download folder. */
    private static final String APK_NAME = "dczc.apk";
    /**
     * 1024 * 1024 = 1,048,576 bytes, the divisor that turns bytes written into whole megabytes.
     */
    private static final int MB = 1024 * 1024;

    /**
     * Set by field injection; onDestroy sets it and the other injected fields to null.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MainsPresenter(MainsContract.Model model, MainsContract.View rootView) {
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

    public void getHomeOne() {
        // No loading indicator and no onError override; a failure is reported only by the shared
        // handler.
        mModel.getHomeOne()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<HomeOneData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeOneData>(mErrorHandler) {
                    @Override
                    public void onNext(HomeOneData homeOneData) {
                        mRootView.initHomeOneData(homeOneData);
                    }
                });
    }

    /**
     * Asks for the newest version with this app's version code and the platform "android"; the
     * view compares the versions.
     */
    public void getNewAppVersion() {
        // mApplication must still be set here, so this must not be called after onDestroy has
        // nulled it.
        mModel.getNewAppVersion(String.valueOf(AppUtils.getVersionCode(mApplication)), "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<VersionData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<VersionData>(mErrorHandler) {
                    @Override
                    public void onNext(VersionData versionData) {
                        mRootView.initNewAppVersion(versionData);
                    }
                });
    }

    /**
     * url is the scanned text; a refused code shows the server's message.
     */
    public void decodeQrcode(String url) {
        mModel.decodeQrcode(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<ShopDetailData>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<ShopDetailData>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<ShopDetailData> baseData) {
                        // Both conditions must hold; a "200" reply with no data still takes the
                        // message branch.
                        if ("200".equals(baseData.getCode()) && baseData.getData() != null) {
                            mRootView.onDecodeQrcodeSucc(baseData.getData());
                        } else {
                            // String.valueOf keeps a null message from throwing, but it then shows
                            // the text "null".
                            mRootView.showMessage(String.valueOf(baseData.getMsg()));
                        }
                    }
                });
    }

    /**
     * Downloads the update APK into savePath/dczc.apk: onStartDownload first, then onLoading with
     * the megabytes written so far (each time the count changes), then onLoadingResult(true,
     * savePath), or onLoadingResult(false, savePath) when the download or the file fails.
     */
    public void downLoadApk(String savePath) {
        mRootView.onStartDownload();
        // downApk and the writeApk copy both run on the I/O thread, and observeOn then moves each
        // progress value to the main thread.
        mModel.downApk()
                .subscribeOn(Schedulers.io())
                .flatMap(body -> writeApk(body, new File(savePath, APK_NAME)))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<Integer>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Integer>(mErrorHandler) {
                    @Override
                    public void onNext(Integer megabytes) {
                        // Called once per change in the whole-megabyte count, e.g. 0, 1, 2, 3 for
                        // a 3.5 MB file.
                        mRootView.onLoading(megabytes);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // super.onError reports the error through the shared handler first; the
                        // view then learns that the download failed.
                        mRootView.onLoadingResult(false, savePath);
                    }

                    @Override
                    public void onComplete() {
                        // Reached only when writeApk completes, after every progress value has
                        // been delivered.
                        mRootView.onLoadingResult(true, savePath);
                    }
                });
    }

    /** Copies the body into the file, emitting the whole megabytes written whenever they change. */
    private static Observable<Integer> writeApk(ResponseBody body, File file) {
        // Observable.create passes anything thrown inside the lambda, such as an IOException while
        // reading or writing, to onError, which marks the download as failed.
        return Observable.create(emitter -> {
            // try-with-resources closes both streams whether the copy ends normally or throws; a
            // file that cannot be opened throws here, before any read.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long written = 0;
                // Starting at -1 makes the first chunk always emit 0. An empty body emits nothing
                // and goes straight to onComplete.
                int reported = -1;
                int n;
                // The disposed check ends the copy once the subscriber is gone, for example after
                // the view is destroyed, instead of writing the rest of the file.
                while ((n = in.read(buffer)) != -1 && !emitter.isDisposed()) {
                    out.write(buffer, 0, n);
                    written += n;
                    // Integer division keeps whole megabytes. For example, 8,192 bytes gives 0 and
                    // 2,500,000 bytes gives 2.
                    int megabytes = (int) (written / MB);
                    // Only a change is emitted, so about 128 reads of 8 KB produce a single onNext
                    // per megabyte.
                    if (megabytes != reported) {
                        reported = megabytes;
                        emitter.onNext(megabytes);
                    }
                }
            } finally {
                // The body is closed even when the copy throws, so its connection is released on
                // failure too.
                body.close();
            }
            // Only reached when the copy did not throw. If the emitter is already disposed, this
            // call has no effect.
            emitter.onComplete();
        });
    }
}

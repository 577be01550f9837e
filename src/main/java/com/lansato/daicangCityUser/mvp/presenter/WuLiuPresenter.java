/*
 * Fetches the tracking data of one parcel and hands it to the view. The model's request runs on an
 * IO thread and its result comes back on the main thread. The subscription is tied to the view's
 * lifecycle. Errors go to the injected RxErrorHandler, not to the view. onDestroy drops the
 * injected references after the base class has done its own cleanup.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.WuLiuContract;
import com.lansato.daicangCityUser.mvp.model.entity.WuLiuData;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the parcel tracking screen.
 */
@ActivityScope
public class WuLiuPresenter extends BasePresenter<WuLiuContract.Model, WuLiuContract.View> {
    /**
     * Given to each ErrorHandleSubscriber, which reports failed requests through it, so onNext
     * only ever receives data.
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
    public WuLiuPresenter(WuLiuContract.Model model, WuLiuContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy(), so the presenter keeps no references to app-wide
        // objects once the screen is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Tracks the parcel with the waybill number and courier name of the order row.
     */
    public void getWuLiuData(String wuliuSn, String wuLiuName) {
        // The model receives the courier name first and the waybill number second. bindToLifecycle
        // disposes the request when the view's lifecycle ends, so a late answer never reaches a
        // destroyed screen.
        mModel.getWuLiuData(wuLiuName, wuliuSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<WuLiuData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WuLiuData>(mErrorHandler) {
                    @Override
                    public void onNext(WuLiuData data) {
                        // Runs on the main thread because of observeOn, so the view can update its
                        // widgets directly.
                        mRootView.initWuLiuData(data);
                    }
                });
    }
}

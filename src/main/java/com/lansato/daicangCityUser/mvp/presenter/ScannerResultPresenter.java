/*
 * Presenter for the scan-result screen. It only holds the injected model, view and helpers, and
 * its single behaviour of its own is clearing the helpers on destroy.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.ScannerResultContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The scan-result screen only passes the capture result on, so no request is made here.
 */
@ActivityScope
public class ScannerResultPresenter extends BasePresenter<ScannerResultContract.Model, ScannerResultContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ScannerResultPresenter(ScannerResultContract.Model model, ScannerResultContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base cleanup runs first. Then the four injected helpers are set to null so the destroyed
     * screen no longer keeps them reachable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

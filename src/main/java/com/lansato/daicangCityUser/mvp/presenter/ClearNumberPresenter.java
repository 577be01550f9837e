/*
 * Wires the account-closing screen into the presenter framework without making any request of its
 * own.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.ClearNumberContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Closing the account is checked on the screen (image code), so no request is made here.
 */
@ActivityScope
public class ClearNumberPresenter extends BasePresenter<ClearNumberContract.Model, ClearNumberContract.View> {
    /**
     * Injected when the activity component builds this presenter; onDestroy nulls each of them.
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
    public ClearNumberPresenter(ClearNumberContract.Model model, ClearNumberContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs first. The four injected fields are then cleared, so the presenter
     * holds no reference to them after the screen goes away.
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

/*
 * Supplies the injected helpers to the local-merchant orders screen and makes no request. The
 * model and view are held only through the base class.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.OrderCircleContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The local-merchant orders screen; its contract declares no calls (the tabs load their own lists).
 */
@ActivityScope
public class OrderCirclePresenter extends BasePresenter<OrderCircleContract.Model, OrderCircleContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public OrderCirclePresenter(OrderCircleContract.Model model, OrderCircleContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first. Then the injected references are released, so nothing
        // app-wide stays reachable through this presenter.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

/*
 * Presenter for the promotion screen that receives the model, the view and shared helpers by
 * injection. Apart from the base setup, it only clears those helpers when destroyed.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.PromoteContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The promotion screen loads its poster from the image URL and shares it itself, so no
 * request is made here.
 */
@ActivityScope
public class PromotePresenter extends BasePresenter<PromoteContract.Model, PromoteContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public PromotePresenter(PromoteContract.Model model, PromoteContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base cleanup runs first. Then the injected references are nulled so that nothing the
     * screen used stays reachable from this presenter.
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

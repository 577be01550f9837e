/*
 * Presenter for the PinTuanDetail screen that receives the model, the view and four shared helpers
 * by injection but starts no requests. Its only behaviour of its own is releasing those helpers
 * when the screen is destroyed.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lansato.daicangCityUser.mvp.contract.PinTuanDetailContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PinTuanDetailPresenter extends BasePresenter<PinTuanDetailContract.Model, PinTuanDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public PinTuanDetailPresenter(PinTuanDetailContract.Model model, PinTuanDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base cleanup runs first. Then the four injected references are cleared so that a
     * destroyed presenter no longer holds the application, the app manager, the image loader or
     * the error handler.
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

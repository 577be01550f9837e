/*
 * Requests the launch-screen advert for the given version name and hands the reply to the view.
 * The request runs on the IO scheduler, the reply arrives on the main thread, and the subscription
 * ends with the view's lifecycle. The presenter keeps no state. initSplashData is called at most
 * once per request, with either the whole BaseData wrapper or null.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.SplashContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.SplashData;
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
 * Loads the splash advert for the launch screen.
 */
@ActivityScope
public class SplashPresenter extends BasePresenter<SplashContract.Model, SplashContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SplashPresenter(SplashContract.Model model, SplashContract.View rootView) {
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
     * The whole reply reaches the view. When the request fails the view gets null, so the launch
     * screen still goes on to the main screen.
     */
    public void getSplashData(String versionName) {
        // versionName goes to the model unchanged. Because the wrapper is not unpacked, the view
        // can check the server's code and message itself.
        mModel.getSplashData(versionName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<SplashData>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<SplashData>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<SplashData> splashData) {
                        mRootView.initSplashData(splashData);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base call reports the error to the injected handler first; the null
                        // that follows is how the view learns that no advert arrived.
                        super.onError(t);
                        mRootView.initSplashData(null);
                    }
                });
    }
}

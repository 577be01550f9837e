/*
 * Backs the sign-in screen with two independent requests, getUserSignIn and getUserSignInData.
 * Each one hands a SignInData to its own view method. Both subscribe on the IO scheduler, deliver
 * on the main thread and are bound to the view's lifecycle. Only getUserSignIn drives the loading
 * indicator. The presenter keeps no state between calls, so the order in which they are called is
 * up to the view.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.SignInActivityContract;
import com.lansato.daicangCityUser.mvp.model.entity.SignInData;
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
 * Today's sign-in and the state of the sign-in week.
 */
@ActivityScope
public class SignInActivityPresenter extends BasePresenter<SignInActivityContract.Model, SignInActivityContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SignInActivityPresenter(SignInActivityContract.Model model, SignInActivityContract.View rootView) {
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

    public void getUserSignIn() {
        // Loading is shown before subscribing and hidden on both the success path and the error
        // path, so the indicator comes down after either outcome.
        mRootView.showLoading();
        mModel.getUserSignIn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<SignInData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SignInData>(mErrorHandler) {
                    @Override
                    public void onNext(SignInData data) {
                        mRootView.hideLoading();
                        mRootView.initUserSignIn(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base call hands the error to the injected handler first; hideLoading
                        // then clears the indicator even though the request failed.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    public void getUserSignInData() {
        // No loading indicator here, and a failure reaches only the error handler without any view
        // call.
        mModel.getUserSignInData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<SignInData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SignInData>(mErrorHandler) {
                    @Override
                    public void onNext(SignInData data) {
                        mRootView.initUserSignInData(data);
                    }
                });
    }
}

/*
 * Loads a list of phone entries for the customer-service screen while a loading indicator is
 * shown. The request runs on an IO thread and the list returns on the main thread. The stream is
 * bound to the view's lifecycle, and errors go to the injected RxErrorHandler.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.ConsumerPhoneContract;
import com.lansato.daicangCityUser.mvp.model.entity.PlatformCallData;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads the platform's customer-service numbers.
 */
@ActivityScope
public class ConsumerPhonePresenter extends BasePresenter<ConsumerPhoneContract.Model, ConsumerPhoneContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ConsumerPhonePresenter(ConsumerPhoneContract.Model model, ConsumerPhoneContract.View rootView) {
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

    public void getPlatformCallList() {
        // Shown on the caller's thread before subscribing, so the indicator is already up when the
        // request starts.
        mRootView.showLoading();
        mModel.getPlatformCallList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<PlatformCallData>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<PlatformCallData>>(mErrorHandler) {
                    @Override
                    public void onNext(List<PlatformCallData> data) {
                        // Hidden before the list is handed over, so initPlatformCallList runs with
                        // the indicator already gone.
                        mRootView.hideLoading();
                        mRootView.initPlatformCallList(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The handler reports the error first and the indicator is hidden
                        // afterwards. These two callbacks are the only places that hide it, so a
                        // stream that completes without emitting a value leaves it shown.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }
}

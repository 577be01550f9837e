/*
 * Handles the phone step of linking a third-party account: getYZM asks the model for a
 * verification code for a phone and type and hands the reply string to initYZM, and bindZFBOrWX
 * sends a parameter map built by the caller and hands the ThridLoginData reply to initbindZFBOrWX.
 * Both run on the IO scheduler, report back on the main thread and end with the view's lifecycle;
 * only the binding shows and hides the loading state.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.ThridPartLoginContract;
import com.lansato.daicangCityUser.mvp.model.entity.ThridLoginData;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Binding a WeChat or Alipay account to a phone: the SMS code, then the binding. Refusals are
 * reported by the shared handler.
 */
@ActivityScope
public class ThridPartLoginPresenter extends BasePresenter<ThridPartLoginContract.Model, ThridPartLoginContract.View> {
    /**
     * Passed to each subscriber so request errors are reported in one place.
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
    public ThridPartLoginPresenter(ThridPartLoginContract.Model model, ThridPartLoginContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base class has torn down, so no injected object outlives the presenter
        // through it.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * No loading state is shown; the view interprets the returned string, and an error reaches
     * only the shared handler.
     */
    public void getYZM(String phone, String type) {
        mModel.getYZM(phone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<String>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String result) {
                        mRootView.initYZM(result);
                    }
                });
    }

    /**
     * params is forwarded as is, so the view owns the key names and values the server expects.
     */
    public void bindZFBOrWX(Map<String, Object> params) {
        mRootView.showLoading();
        mModel.bindZFBOrWX(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<ThridLoginData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ThridLoginData>(mErrorHandler) {
                    @Override
                    public void onNext(ThridLoginData data) {
                        // Loading is hidden before the view handles the result, so the callback
                        // may open a new screen or dialog on a settled view.
                        mRootView.hideLoading();
                        mRootView.initbindZFBOrWX(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared handler reports the failure first; then the loading state is
                        // cleared so the view can retry.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }
}

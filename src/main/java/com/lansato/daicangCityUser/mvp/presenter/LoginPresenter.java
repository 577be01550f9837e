/*
 * Signs the user in with phone and password, with a WeChat open id, or with an Alipay user id.
 * Before the Alipay login, getAliOAuth2 fetches an auth string for the view to use. Each request
 * runs on an I/O thread, returns on the main thread and is bound to the view's lifecycle. The
 * presenter reads no reply. Each login result goes to its own view callback, and stream errors go
 * to the shared RxErrorHandler.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.LoginContract;
import com.lansato.daicangCityUser.mvp.model.entity.LoginData;
import com.lansato.daicangCityUser.mvp.model.entity.ThirdLoginData;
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
 * Log in with phone and password, WeChat or Alipay. The logins show the loading popup; the view's
 * callbacks hide it, and an error (reported by the shared handler) hides it too.
 */
@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    /**
     * Set by field injection after the constructor; onDestroy sets it and the other three injected
     * fields to null.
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
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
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

    public void userLogin(String phone, String password) {
        // Shown before the request; it is hidden in onError here and otherwise by the view.
        mRootView.showLoading();
        mModel.userLogin(phone, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<LoginData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LoginData>(mErrorHandler) {
                    @Override
                    public void onNext(LoginData loginData) {
                        // The reply is not checked here. A refused login also reaches
                        // inituserLogin, and the view must read it.
                        mRootView.inituserLogin(loginData);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError reports the error through the shared handler first.
                        // Without hideLoading, a network failure would leave the popup on screen.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    public void getWxLogin(String openId) {
        // Same flow as userLogin. The open id comes from the caller, and the reply goes to
        // initWxLogin unchecked.
        mRootView.showLoading();
        mModel.getWxLogin(openId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<ThirdLoginData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ThirdLoginData>(mErrorHandler) {
                    @Override
                    public void onNext(ThirdLoginData loginData) {
                        mRootView.initWxLogin(loginData);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    public void getAliOAuth2() {
        // The only request here without showLoading or an onError override. A failure is reported
        // only by the shared handler, and the view gets no callback.
        mModel.getAliOAuth2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<String>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String authInfo) {
                        // The string is passed to the view as received, with no check or parsing.
                        mRootView.initAliOAuth2(authInfo);
                    }
                });
    }

    public void getAliLogin(String aliUserId) {
        // Same flow as getWxLogin, but with the Alipay user id, and the reply goes to
        // initAliLogin.
        mRootView.showLoading();
        mModel.getAliLogin(aliUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<ThirdLoginData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ThirdLoginData>(mErrorHandler) {
                    @Override
                    public void onNext(ThirdLoginData loginData) {
                        mRootView.initAliLogin(loginData);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }
}

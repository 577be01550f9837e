/*
 * Backs a password-reset screen. One method asks for an SMS code for a phone number, and two
 * others submit a parameter map to reset one password or the other. Each request runs on an IO
 * thread, delivers its result on the main thread and is bound to the view's lifecycle; errors go
 * to the injected RxErrorHandler. The two reset methods show a loading indicator and report to the
 * same view callback, so the view has to remember which reset it sent.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.EditLoginPwdContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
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
 * Asks for the SMS code and resets the login password or the secondary password with it.
 */
@ActivityScope
public class EditLoginPwdPresenter extends BasePresenter<EditLoginPwdContract.Model, EditLoginPwdContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public EditLoginPwdPresenter(EditLoginPwdContract.Model model, EditLoginPwdContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs first, then the injected helpers are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The phone number and message type are forwarded to getYZMEASY as given. No loading indicator
     * is shown for the code request.
     */
    public void getYZM(String phone, String smsMsgType) {
        mModel.getYZMEASY(phone, smsMsgType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<String>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String data) {
                        // The model emits the reply's code; only a sent code starts the countdown.
                        if ("200".equals(data)) {
                            mRootView.initYZM(data);
                        }
                    }
                });
    }

    public void editLoginPwd(Map<String, Object> map) {
        // Shown on the caller's thread before the request starts. Both onNext and onError below
        // hide it.
        mRootView.showLoading();
        mModel.editLoginPwd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> data) {
                        mRootView.hideLoading();
                        // The whole BaseData reply goes to initEidtResult, which leaves the view
                        // to judge success.
                        mRootView.initEidtResult(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Same flow as editLoginPwd, through the model's editPayPwd. It shares initEidtResult, so the
     * view cannot tell the results of the two resets apart.
     */
    public void editPayPwd(Map<String, Object> map) {
        mRootView.showLoading();
        mModel.editPayPwd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> data) {
                        mRootView.hideLoading();
                        mRootView.initEidtResult(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }
}

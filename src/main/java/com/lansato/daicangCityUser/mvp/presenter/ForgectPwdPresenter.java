/*
 * Runs the forgot-password screen. Each public method starts one model request, runs it on an I/O
 * thread and hands the reply to the view on the main thread. A stream failure goes to the shared
 * RxErrorHandler instead of the view. Sending the SMS code and resetting the password are separate
 * calls, and nothing here makes the code come first. Each request is bound to the view's
 * lifecycle, so a reply that arrives after the screen is destroyed is dropped.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.ForgectPwdContract;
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
 * Password reset: the SMS code, then the new password. A refused reset reaches the view and its
 * message is shown.
 */
@ActivityScope
public class ForgectPwdPresenter extends BasePresenter<ForgectPwdContract.Model, ForgectPwdContract.View> {
    /**
     * Set by field injection after the constructor runs. onDestroy sets this field and the other
     * three injected fields to null so the presenter stops holding them.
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
    public ForgectPwdPresenter(ForgectPwdContract.Model model, ForgectPwdContract.View rootView) {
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
     * The model emits the reply's code; only "200" counts as sent.
     */
    public void getYZM(String phone, String type) {
        // subscribeOn puts the request on an I/O thread, and observeOn brings onNext back to the
        // main thread, where the view may be touched.
        mModel.getYZM(phone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<String>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String code) {
                        // The literal comes first, so a null code takes the failure branch instead
                        // of throwing. For example, "500" or null both show the fixed failure
                        // text.
                        if ("200".equals(code)) {
                            mRootView.initYZM(code);
                        } else {
                            mRootView.showMessage("验证码发送失败");
                        }
                    }
                });
    }

    public void forgetLoginPwd(Map<String, Object> map) {
        mModel.forgetLoginPwd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> data) {
                        // The view gets every reply, accepted or refused, and reads the code
                        // itself. A code other than "200", null included, also shows the server's
                        // message.
                        mRootView.initResult(data);
                        if (!"200".equals(data.getCode())) {
                            mRootView.showMessage(data.getMsg());
                        }
                    }
                });
    }
}

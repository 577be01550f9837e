/*
 * Serves a payout-account editing screen through three requests: saving account details from a
 * parameter map, sending a picture for recognition, and loading the card already on record. Each
 * request runs on an IO thread and returns on the main thread to one view callback, bound to the
 * view's lifecycle; errors go to the injected RxErrorHandler. The save and recognition calls show
 * a loading indicator and hide it in both onNext and onError, while the card lookup shows none.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.EditMorePwdContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ORCData;
import com.lansato.daicangCityUser.mvp.model.entity.UserCardData;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Changes a payout account (Alipay, WeChat or bank card), reads a bank-card picture and loads
 * the bound card.
 */
@ActivityScope
public class EditMorePwdPresenter extends BasePresenter<EditMorePwdContract.Model, EditMorePwdContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public EditMorePwdPresenter(EditMorePwdContract.Model model, EditMorePwdContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs first, then each injected helper is nulled.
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
     * The map is sent as the view built it. The BaseData reply goes whole to initResult, so the
     * view can check it.
     */
    public void editOtherPwd(Map<String, Object> map) {
        mRootView.showLoading();
        mModel.editOtherPwd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> data) {
                        mRootView.hideLoading();
                        mRootView.initResult(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * side, body and type are forwarded unchanged. body is an OkHttp RequestBody that the caller
     * has already built.
     */
    public void getORCResult(String side, RequestBody body, String type) {
        mRootView.showLoading();
        mModel.getORCResult(side, body, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<ORCData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ORCData>(mErrorHandler) {
                    @Override
                    public void onNext(ORCData data) {
                        mRootView.hideLoading();
                        // The indicator is hidden before the parsed result reaches initORCResult.
                        mRootView.initORCResult(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler runs before the indicator is hidden, so both failure
                        // and success leave the indicator closed.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Runs with no loading indicator. On failure only the error handler reacts, and
     * initUserBankCardNum is not called.
     */
    public void getUserBankCardNum() {
        mModel.getUserBankCardNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<UserCardData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserCardData>(mErrorHandler) {
                    @Override
                    public void onNext(UserCardData data) {
                        mRootView.initUserBankCardNum(data);
                    }
                });
    }
}

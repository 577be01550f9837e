/*
 * Drives the account-linking screen: each public method runs one model request on the IO
 * scheduler, delivers the result on the main thread to the matching init callback of the view, and
 * is tied to the view's lifecycle so the stream ends when the view goes away. getThirdPartyBind
 * and getAliOAuth2 update the view without a loading state, while bindThirdParty and
 * unbindThirdParty show loading first and hide it on either reply or error. The methods share no
 * state, so the view decides the order of the calls.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.ThirdPartyBindContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.EasyData;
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
 * Reads, links and unlinks the WeChat ("1") and Alipay ("2") accounts of the user; the
 * Alipay sign-in string comes from ali/aliOAuth2.
 */
@ActivityScope
public class ThirdPartyBindPresenter extends BasePresenter<ThirdPartyBindContract.Model, ThirdPartyBindContract.View> {
    /**
     * Filled in by field injection after the constructor runs; each subscriber gets it so stream
     * errors are reported through one handler.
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
    public ThirdPartyBindPresenter(ThirdPartyBindContract.Model model, ThirdPartyBindContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the injected references are dropped so the destroyed
        // presenter keeps none of them alive.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getThirdPartyBind() {
        // Subscribing on the IO scheduler keeps the network call off the main thread; observeOn
        // moves the result back so the view can be touched.
        mModel.getThirdPartyBind()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<EasyData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<EasyData>(mErrorHandler) {
                    @Override
                    public void onNext(EasyData data) {
                        // Only the success path is handled here; an error goes to the shared
                        // handler and the view is not told.
                        mRootView.initThirdPartyBind(data);
                    }
                });
    }

    /**
     * thirdParty and type go to the model unchanged, and every reply reaches initBindThirdParty
     * whatever its code, so the view tells success from refusal.
     */
    public void bindThirdParty(String thirdParty, String type) {
        mRootView.showLoading();
        mModel.bindThirdParty(thirdParty, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> data) {
                        mRootView.hideLoading();
                        mRootView.initBindThirdParty(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the shared handler report the failure; hideLoading
                        // after it clears the loading state, which would otherwise stay on screen.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Only the type is sent; as with binding, the raw reply goes to the view to judge.
     */
    public void unbindThirdParty(String type) {
        mRootView.showLoading();
        mModel.unbindThirdParty(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData data) {
                        mRootView.hideLoading();
                        mRootView.initunbindThirdParty(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Fetches the string the view needs to start the Alipay sign-in; no loading state is shown for
     * it.
     */
    public void getAliOAuth2() {
        mModel.getAliOAuth2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<String>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String data) {
                        mRootView.initAliOAuth2(data);
                    }
                });
    }
}

/*
 * Backs the pay-a-merchant screen with three requests that follow the same path. The model builds
 * each call, it runs on an IO thread, and its result comes back on the main thread to a single
 * view callback; the subscription is bound to the view's lifecycle. The presenter keeps no order
 * id or other state between calls, so the view must supply the id given to the payment methods.
 * Failures go to the injected RxErrorHandler, and no view callback runs.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.CustomPayContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.SubmitOrderDetail;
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
 * Pays a merchant a typed amount: creates the order, then asks for the Alipay or WeChat Pay data; the payment replies keep their BaseData wrapper for the view to check.
 */
@ActivityScope
public class CustomPayPresenter extends BasePresenter<CustomPayContract.Model, CustomPayContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CustomPayPresenter(CustomPayContract.Model model, CustomPayContract.View rootView) {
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
     * The caller's parameter map is passed through as is. The created order comes back as a
     * SubmitOrderDetail for initSubmitResult.
     */
    public void submitOrder(Map<String, Object> params) {
        mModel.submitOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<SubmitOrderDetail>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SubmitOrderDetail>(mErrorHandler) {
                    @Override
                    public void onNext(SubmitOrderDetail result) {
                        mRootView.initSubmitResult(result);
                    }
                });
    }

    /**
     * orderId and goodsType go to the model unchanged. Nothing here checks that submitOrder has
     * already succeeded.
     */
    public void getALiPayData(String orderId, String goodsType) {
        mModel.getALiPayData(orderId, goodsType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> result) {
                        mRootView.initALiPayResult(result);
                    }
                });
    }

    /**
     * Same flow as getALiPayData, through the model's getWXPayData and initWXPayResult. Both
     * payment callbacks receive the BaseData wrapper, not the bare string.
     */
    public void getWXPayData(String orderId, String goodsType) {
        mModel.getWXPayData(orderId, goodsType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> result) {
                        mRootView.initWXPayResult(result);
                    }
                });
    }
}

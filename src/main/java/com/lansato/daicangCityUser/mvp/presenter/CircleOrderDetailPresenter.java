/*
 * Runs three independent order requests for a detail screen, each keyed by an order id string that
 * the caller supplies. Every request takes the same path: the model builds it, it runs on an IO
 * thread, the result comes back on the main thread to one view callback, and the subscription ends
 * with the view's lifecycle. Nothing here orders the calls or keeps state between them. Failures
 * go to the injected RxErrorHandler and produce no view callback.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.CircleOrderDetailContract;
import com.lansato.daicangCityUser.mvp.model.entity.OrderCirclesDetail;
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
 * One local-merchant order: its detail, cancelling it and marking its voucher consumed.
 */
@ActivityScope
public class CircleOrderDetailPresenter extends BasePresenter<CircleOrderDetailContract.Model, CircleOrderDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CircleOrderDetailPresenter(CircleOrderDetailContract.Model model, CircleOrderDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Calls the base teardown first, then nulls the injected helpers so the presenter keeps no
     * reference to them.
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
     * The parsed detail object goes straight to initCircleOrderDetail. If the request fails, the
     * error handler deals with it and the view gets no call.
     */
    public void getCircleOrderDetail(String orderId) {
        mModel.getCircleOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<OrderCirclesDetail>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderCirclesDetail>(mErrorHandler) {
                    @Override
                    public void onNext(OrderCirclesDetail result) {
                        mRootView.initCircleOrderDetail(result);
                    }
                });
    }

    /**
     * The server's reply string is passed to initOrderCancel unchanged, so the view decides what
     * it means. No loading indicator is shown while the request runs.
     */
    public void cancelOrder(String orderId) {
        mModel.cancelOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<String>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String result) {
                        mRootView.initOrderCancel(result);
                    }
                });
    }

    /**
     * Same flow as cancelOrder, but through the model's circleOrderUsed. Its reply string goes
     * unchanged to initOrderUsed.
     */
    public void circleOrderUsed(String orderId) {
        mModel.circleOrderUsed(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<String>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String result) {
                        mRootView.initOrderUsed(result);
                    }
                });
    }
}

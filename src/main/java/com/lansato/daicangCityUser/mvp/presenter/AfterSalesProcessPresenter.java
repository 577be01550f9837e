/*
 * Fetches one order's return progress and hands it to the screen. getOrderReturnProgress asks the
 * model for the progress by order number, runs the request on an I/O thread, switches back to the
 * main thread and passes the detail to the view's initOrderReturnProgress. A failed request goes
 * only to the injected error handler, so the view gets no call and any loading state it shows is
 * left as it is.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.AfterSalesProcessContract;
import com.lansato.daicangCityUser.mvp.model.entity.OrderReturnProgressDetail;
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
 * Presenter of a return's progress.
 */
@ActivityScope
public class AfterSalesProcessPresenter extends BasePresenter<AfterSalesProcessContract.Model, AfterSalesProcessContract.View> {
    /**
     * Passed to the subscriber so a failed request is reported through this shared handler; it is
     * cleared with the other injected fields in onDestroy.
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
    public AfterSalesProcessPresenter(AfterSalesProcessContract.Model model, AfterSalesProcessContract.View rootView) {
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
     * The stream is bound to the view's lifecycle, so it is cut off when that lifecycle ends
     * instead of calling a view that is gone.
     */
    public void getOrderReturnProgress(String orderSn) {
        mModel.getOrderReturnProgress(orderSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<OrderReturnProgressDetail>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderReturnProgressDetail>(mErrorHandler) {
                    @Override
                    public void onNext(OrderReturnProgressDetail data) {
                        mRootView.initOrderReturnProgress(data);
                    }
                });
    }
}

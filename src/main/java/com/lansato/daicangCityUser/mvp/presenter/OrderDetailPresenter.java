/*
 * Fetches the detail of one mall order by id and hands it to initOrderDetail. The request runs on
 * an IO thread and its result comes back on the main thread. The subscription is disposed with the
 * view's lifecycle, and failures go to the injected RxErrorHandler, so the view is only called
 * with an order that loaded.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.OrderDetailContract;
import com.lansato.daicangCityUser.mvp.model.entity.OrderDetail;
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
 * Presenter of one mall order's detail.
 */
@ActivityScope
public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.Model, OrderDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public OrderDetailPresenter(OrderDetailContract.Model model, OrderDetailContract.View rootView) {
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
     * Each call starts a new request and nothing is cached, so showing fresh detail means calling
     * this again with the same orderId.
     */
    public void getOrderDetail(String orderId) {
        mModel.getOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<OrderDetail>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderDetail>(mErrorHandler) {
                    @Override
                    public void onNext(OrderDetail data) {
                        mRootView.initOrderDetail(data);
                    }
                });
    }
}

/*
 * Places one order from a parameter map and keeps a loading indicator up while the request runs.
 * The request runs on the IO scheduler, the reply arrives on the main thread, and the subscription
 * is tied to the view's lifecycle. The presenter holds no order state, and each submitOrder call
 * is a separate request.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.SubmitOrderContract;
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
 * Orders one local-merchant product; the created order goes back to the view.
 */
@ActivityScope
public class SubmitOrderPresenter extends BasePresenter<SubmitOrderContract.Model, SubmitOrderContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SubmitOrderPresenter(SubmitOrderContract.Model model, SubmitOrderContract.View rootView) {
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

    public void submitOrder(Map<String, Object> params) {
        // Loading goes up before subscribing. On success it is hidden before the result is handed
        // over, so the view handles the result with the indicator already gone.
        mRootView.showLoading();
        mModel.submitOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<SubmitOrderDetail>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SubmitOrderDetail>(mErrorHandler) {
                    @Override
                    public void onNext(SubmitOrderDetail result) {
                        mRootView.hideLoading();
                        mRootView.initSubmitResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler runs first, then hideLoading, so a failed order clears
                        // the indicator and makes no result call.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }
}

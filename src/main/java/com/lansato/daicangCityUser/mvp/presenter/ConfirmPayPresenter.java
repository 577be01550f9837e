/*
 * Requests payment data for an order through one of two channels and passes the reply to the view.
 * Both methods share one path: the model call runs on an IO thread and the reply returns on the
 * main thread. The reply stays wrapped in BaseData, so the view can check the wrapper and not only
 * the payload. Each stream is tied to the view's lifecycle.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import com.lansato.daicangCityUser.mvp.contract.ConfirmPayContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The payment screen's requests: the Alipay order string or the WeChat Pay parameters of an order.
 */
@ActivityScope
public class ConfirmPayPresenter extends BasePresenter<ConfirmPayContract.Model, ConfirmPayContract.View> {
    /**
     * This is the only injected helper here. It is handed to each ErrorHandleSubscriber, which
     * sends failed requests to it instead of to the view.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public ConfirmPayPresenter(ConfirmPayContract.Model model, ConfirmPayContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs first, then the error handler reference is dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * order and goodsType reach the model unchanged and are not checked here. The view gets no
     * loading indicator during the request.
     */
    public void getALiPayData(String order, String goodsType) {
        mModel.getALiPayData(order, goodsType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> data) {
                        mRootView.initALiPayResult(data);
                    }
                });
    }

    /**
     * Same flow as getALiPayData, through the model's getWXPayData. The BaseData reply goes to
     * initWXPayResult.
     */
    public void getWXPayData(String order, String goodsType) {
        mModel.getWXPayData(order, goodsType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> data) {
                        mRootView.initWXPayResult(data);
                    }
                });
    }
}

/*
 * Backs the trade-appeal screen with two requests: uploadImage sends one image body and returns
 * its URL to initUpLoadResult together with the caller's imageType, and tradingOrderComplain sends
 * the appeal text with two image strings. Both show loading before the request and hide it on
 * reply or error, run on the IO scheduler, deliver on the main thread and stop with the view's
 * lifecycle. The presenter keeps no URLs between calls, so an uploaded URL reaches the appeal only
 * if the view passes it in as image1 or image2.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import com.lansato.daicangCityUser.mvp.contract.TradingOrderComplainContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import okhttp3.RequestBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Appealing a C2C trade: uploading the evidence images, then the appeal.
 */
@ActivityScope
public class TradingOrderComplainPresenter extends BasePresenter<TradingOrderComplainContract.Model, TradingOrderComplainContract.View> {
    /**
     * Given to every subscriber so failures are reported through one handler.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public TradingOrderComplainPresenter(TradingOrderComplainContract.Model model, TradingOrderComplainContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base teardown so the presenter holds no reference to it.
        this.mErrorHandler = null;
    }

    /**
     * The URL comes back with the image type it was uploaded under.
     */
    public void uploadImage(String imageType, RequestBody body) {
        mRootView.showLoading();
        mModel.uploadImage(imageType, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<String>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String result) {
                        mRootView.hideLoading();
                        // imageType is captured from the argument, so each reply is matched to the
                        // slot it was uploaded for: a call made with type T comes back as
                        // initUpLoadResult(url, T), even if several uploads are in flight.
                        mRootView.initUpLoadResult(result, imageType);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Without this the loading state would stay up after a failed upload;
                        // super.onError reports the error first.
                        mRootView.hideLoading();
                    }
                });
    }

    public void tradingOrderComplain(String sequenceId, String applyContent, String image1, String image2) {
        mRootView.showLoading();
        // All four strings go to the model unchanged; empty images or text are not checked here.
        mModel.tradingOrderComplain(sequenceId, applyContent, image1, image2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> result) {
                        mRootView.hideLoading();
                        // "200".equals is null-safe, so a reply with a null code takes the else
                        // branch like any refusal instead of throwing.
                        if ("200".equals(result.getCode())) {
                            mRootView.onTradingOrderComplainSucc();
                        } else {
                            // A refusal without a message falls back to a fixed text, so the user
                            // always sees something.
                            mRootView.showMessage(result.getMsg() == null ? "请求失败" : result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The error is reported by the shared handler in super.onError; this only
                        // clears the loading state.
                        mRootView.hideLoading();
                    }
                });
    }
}

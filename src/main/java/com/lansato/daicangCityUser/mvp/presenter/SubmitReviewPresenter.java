/*
 * Backs the review form with an image upload and the review submission. Each is a separate request
 * that runs on the IO scheduler, delivers on the main thread and is bound to the view's lifecycle.
 * Each upload returns one URL to the view, and the review is sent as a parameter map. Neither
 * method shows the loading state, but both hide it on failure after the error handler has run.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.SubmitReviewContract;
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

import okhttp3.RequestBody;

/**
 * Presenter of the review form of a mall or merchant order.
 */
@ActivityScope
public class SubmitReviewPresenter extends BasePresenter<SubmitReviewContract.Model, SubmitReviewContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SubmitReviewPresenter(SubmitReviewContract.Model model, SubmitReviewContract.View rootView) {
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
     * imageType and the request body go to the model unchanged; one call uploads one file and
     * yields one URL.
     */
    public void uploadImage(String imageType, RequestBody file) {
        mModel.uploadImage(imageType, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<String>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String data) {
                        mRootView.initImageUrl(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Clears any loading indicator the view raised before the upload, so a
                        // failure does not leave it showing.
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Sends the review; a refusal shows the server's message.
     */
    public void submitReview(Map<String, Object> params) {
        mModel.submitReview(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData data) {
                        // The message is shown before initSubmitResult, and the view receives even
                        // a refused reply. A null code takes the message path instead of throwing,
                        // and String.valueOf turns a null message into the text "null".
                        if (!"200".equals(data.getCode())) {
                            mRootView.showMessage(String.valueOf(data.getMsg()));
                        }
                        mRootView.initSubmitResult(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }
}

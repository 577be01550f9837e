/*
 * Fetches one ReviewDetail by id and type from the model on the io scheduler, delivers it on the
 * main thread and hands it to initReviewDetail. Errors go to the shared RxErrorHandler instead.
 * The subscription is bound to the view's lifecycle, and the injected helpers are cleared on
 * destroy.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.ReviewDetailContract;
import com.lansato.daicangCityUser.mvp.model.entity.ReviewDetail;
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
 * Presenter of one review's detail.
 */
@ActivityScope
public class ReviewDetailPresenter extends BasePresenter<ReviewDetailContract.Model, ReviewDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ReviewDetailPresenter(ReviewDetailContract.Model model, ReviewDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base cleanup runs before the injected helpers are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getReviewDetail(String id, String type) {
        // No loading popup is shown and no local state is kept. Calling this again simply starts
        // another request, whose result is also handed to initReviewDetail.
        mModel.getReviewDetail(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<ReviewDetail>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ReviewDetail>(mErrorHandler) {
                    @Override
                    public void onNext(ReviewDetail data) {
                        mRootView.initReviewDetail(data);
                    }
                });
    }
}

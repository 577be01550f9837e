/*
 * Submits a feedback form while a loading indicator is shown. The parameter map comes from the
 * view unchanged. The request runs on an IO thread, the reply returns on the main thread, and the
 * subscription is bound to the view's lifecycle. Errors go to the injected RxErrorHandler.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.FeedbackContract;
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

/**
 * Sends the feedback form; the whole reply goes to the view, which checks its code.
 */
@ActivityScope
public class FeedbackPresenter extends BasePresenter<FeedbackContract.Model, FeedbackContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public FeedbackPresenter(FeedbackContract.Model model, FeedbackContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs first, then the injected helpers are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void updateUserFeedback(Map<String, Object> map) {
        // Shown on the caller's thread before subscribing. onNext and onError each hide it, and no
        // other path does.
        mRootView.showLoading();
        mModel.updateUserFeedback(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> data) {
                        // Hidden before the reply reaches initUserFeedback, so the view handles
                        // the result with the indicator gone.
                        mRootView.hideLoading();
                        mRootView.initUserFeedback(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The handler reports the failure before the indicator is hidden, and
                        // initUserFeedback is not called.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }
}

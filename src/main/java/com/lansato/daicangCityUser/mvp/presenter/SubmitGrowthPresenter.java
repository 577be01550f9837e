/*
 * Backs the post screen with two independent requests that deliver on the main thread and stop
 * when the view's lifecycle ends. On success neither method hides the loading popup; it stays up
 * until the view clears it. On failure both methods hide it after the error handler has run.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.SubmitGrowthContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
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
import okhttp3.RequestBody;

/**
 * Writing a post: one upload per photo (each URL goes to the view), then the post. The view shows
 * its loading popup while this runs; an error hides it, and a refused post's message is shown.
 */
@ActivityScope
public class SubmitGrowthPresenter extends BasePresenter<SubmitGrowthContract.Model, SubmitGrowthContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SubmitGrowthPresenter(SubmitGrowthContract.Model model, SubmitGrowthContract.View rootView) {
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

    public void uploadImage(String imageType, RequestBody body) {
        mModel.uploadImage(imageType, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<String>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String url) {
                        // Each upload yields one call, so n photos give n initImageUrl calls, in
                        // the order the replies arrive.
                        mRootView.initImageUrl(url);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Hiding here means a failed upload does not leave the loading popup
                        // showing.
                        mRootView.hideLoading();
                    }
                });
    }

    public void submitGrowth(String circlePublishType, String circleImages, String circleContent) {
        // circleImages arrives as a single string, so any joining of several URLs has already
        // happened before this call; all three strings go to the model unchanged.
        mModel.submitGrowth(circlePublishType, circleImages, circleContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData data) {
                        // The view gets every reply, refused or not, and only a code other than
                        // "200" adds a message. Writing the check as "200".equals sends a null
                        // code down the message path instead of throwing.
                        mRootView.initResult(data);
                        if (!"200".equals(data.getCode())) {
                            mRootView.showMessage(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }
}

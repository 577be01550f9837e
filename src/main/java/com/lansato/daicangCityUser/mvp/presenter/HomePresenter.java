/*
 * Loads the home page data and opens a notice article. getHomeDataV2 fetches the page in one
 * request and hands it to the view. getForumDetail shows a loading indicator, fetches one post by
 * id and clears the indicator whether the request succeeds or fails. Both requests run on an I/O
 * thread, return on the main thread and are bound to the view's lifecycle. Errors are reported
 * through the shared RxErrorHandler.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.HomeContract;
import com.lansato.daicangCityUser.mvp.model.entity.ForumsDetail;
import com.lansato.daicangCityUser.mvp.model.entity.HomeDataV2;
import com.jess.arms.di.scope.FragmentScope;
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
 * Presenter of the home page (HomeFragment).
 */
@FragmentScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    /**
     * Set by field injection; onDestroy sets it and the other injected fields to null.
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
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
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

    public void getHomeDataV2() {
        // No loading indicator is shown for this request. On an error only the shared handler
        // reacts, and the view gets no call.
        mModel.getHomeDataV2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<HomeDataV2>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeDataV2>(mErrorHandler) {
                    @Override
                    public void onNext(HomeDataV2 homeDataV2) {
                        mRootView.initHomeDataV2(homeDataV2);
                    }
                });
    }

    /**
     * Loads the notice article (a forum post) with a loading indicator, for the view to open.
     */
    public void getForumDetail(String circleId) {
        // The indicator is shown before subscribing, so it is on screen during the whole request.
        mRootView.showLoading();
        mModel.getForumDetail(circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<ForumsDetail>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ForumsDetail>(mErrorHandler) {
                    @Override
                    public void onNext(ForumsDetail forumsDetail) {
                        // hideLoading comes before initWebUrl, so the indicator is gone by the
                        // time the view opens the article.
                        mRootView.hideLoading();
                        mRootView.initWebUrl(forumsDetail);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the error to the shared handler. The extra
                        // hideLoading keeps a failed request from leaving the indicator on screen.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }
}

/*
 * Fetches one page of the user's reviews and passes the list to initReviewList. The request runs
 * on an IO thread and the result comes back on the main thread. It is disposed with the view's
 * lifecycle, and failures go to the injected RxErrorHandler, so the view only hears of pages that
 * loaded.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.MyReviewListContract;
import com.lansato.daicangCityUser.mvp.model.entity.ReviewListDetail;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the list of the user's reviews.
 */
@ActivityScope
public class MyReviewListPresenter extends BasePresenter<MyReviewListContract.Model, MyReviewListContract.View> {
    /**
     * Used only by the subscriber in getReviewList.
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
    public MyReviewListPresenter(MyReviewListContract.Model model, MyReviewListContract.View rootView) {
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
     * pageNum and pageSize pass through as strings. The presenter keeps no paging state, so the
     * caller tracks which page comes next and whether to append or replace.
     */
    public void getReviewList(String pageNum, String pageSize) {
        mModel.getReviewList(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<ReviewListDetail>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ReviewListDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ReviewListDetail> data) {
                        mRootView.initReviewList(data);
                    }
                });
    }
}

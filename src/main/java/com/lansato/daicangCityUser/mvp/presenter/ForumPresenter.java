/*
 * Loads one page of forum posts for the forum fragments. getForumList passes the caller's map to
 * the model unchanged, runs the request on an I/O thread and gives the list to the view on the
 * main thread. A stream error goes only to the injected RxErrorHandler, and the view is not
 * called. The request is bound to the view's lifecycle.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.ForumContract;
import com.lansato.daicangCityUser.mvp.model.entity.ForumDetail;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The forum tab's presenter (ForumFragment and ForumListFragment): loads a page of posts.
 */
@FragmentScope
public class ForumPresenter extends BasePresenter<ForumContract.Model, ForumContract.View> {
    /**
     * Set by field injection; the subscriber below is built with it, and onDestroy clears it along
     * with the other injected fields.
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
    public ForumPresenter(ForumContract.Model model, ForumContract.View rootView) {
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
     * The presenter neither reads nor checks the map's keys and paging values. An empty list
     * reaches the view as it is.
     */
    public void getForumList(Map<String, Object> params) {
        mModel.getForumList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<ForumDetail>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ForumDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ForumDetail> list) {
                        mRootView.initForumList(list);
                    }
                });
    }
}

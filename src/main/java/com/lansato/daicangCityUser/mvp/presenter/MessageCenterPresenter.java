/*
 * Fetches one page of message-center entries from the model and hands the list to the view. The
 * request runs on an IO thread and its result is delivered on the Android main thread. The
 * subscription is tied to the view's lifecycle, so a screen that has closed gets no callback.
 * Failures go to the injected RxErrorHandler instead of the view, so the view only hears of
 * successful loads.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.MessageCenterContract;
import com.lansato.daicangCityUser.mvp.model.entity.MessageCenterData;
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
 * Loads one page of the user's messages.
 */
@ActivityScope
public class MessageCenterPresenter extends BasePresenter<MessageCenterContract.Model, MessageCenterContract.View> {
    /**
     * Handed to the ErrorHandleSubscriber in getMessageList, which passes request failures to it.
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
    public MessageCenterPresenter(MessageCenterContract.Model model, MessageCenterContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, and then the injected references are released so this
        // presenter no longer holds them after the screen is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Page number and size go to the model as strings, unchanged. initMessageList is called only
     * from onNext, so a failed request leaves the view untouched.
     */
    public void getMessageList(String pageNum, String pageSize) {
        mModel.getMessageList(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<MessageCenterData>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<MessageCenterData>>(mErrorHandler) {
                    @Override
                    public void onNext(List<MessageCenterData> data) {
                        mRootView.initMessageList(data);
                    }
                });
    }
}

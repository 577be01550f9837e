/*
 * Changes the user's avatar: uploadImage sends a picture body under a type and hands the returned
 * URL string to initUpLoadResult, and editUserHead saves a URL as the head and hands the
 * BaseData<UserMessageData> reply to initeditUserHeadResult. The presenter does not link the two,
 * so the uploaded URL reaches editUserHead only if the view passes it on. Both show loading first
 * and hide it on reply or error; requests run on the IO scheduler, results arrive on the main
 * thread, and each stream ends with the view's lifecycle.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.UserMessageContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.UserMessageData;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Uploads the avatar picture and saves its URL as the user's head.
 */
@ActivityScope
public class UserMessagePresenter extends BasePresenter<UserMessageContract.Model, UserMessageContract.View> {
    /**
     * Given to both subscribers so their errors are reported through one handler.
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
    public UserMessagePresenter(UserMessageContract.Model model, UserMessageContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown; clearing the fields keeps the destroyed presenter from
        // holding them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * type and body go to the model unchanged; the result is the URL string alone, without the
     * type.
     */
    public void uploadImage(String type, RequestBody body) {
        mRootView.showLoading();
        mModel.uploadImage(type, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<String>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String data) {
                        mRootView.hideLoading();
                        // Loading is hidden before the view gets the URL, so the view can start
                        // editUserHead, which shows loading again.
                        mRootView.initUpLoadResult(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the shared handler reports the failure, loading is cleared so the
                        // user can pick another picture.
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * userHead is sent as given; the whole reply goes to the view, which reads its code and data.
     */
    public void editUserHead(String userHead) {
        mRootView.showLoading();
        mModel.editUserHead(userHead)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<UserMessageData>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<UserMessageData>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<UserMessageData> data) {
                        mRootView.hideLoading();
                        mRootView.initeditUserHeadResult(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Clears the loading state once super.onError has reported the error.
                        mRootView.hideLoading();
                    }
                });
    }
}

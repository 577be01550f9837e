/*
 * Runs the real-name verification requests: uploadImage returns an image URL to initUpLoadResult,
 * getORCResult sends an image body with side and type and returns the ORCData result to
 * initORCResult, and saveUserReal submits a map built by the caller and hands the reply to
 * initsaveUserReal. None of the three calls showLoading; all run on the IO scheduler, deliver on
 * the main thread and stop with the view's lifecycle. The presenter keeps no state between calls,
 * so URLs and recognised data reach saveUserReal only through the map the view builds.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.VerifiedContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ORCData;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Real-name verification. The view shows its own loading popup around the uploads and hides
 * it in initUpLoadResult and initORCResult, so a failed upload hides it here.
 */
@ActivityScope
public class VerifiedPresenter extends BasePresenter<VerifiedContract.Model, VerifiedContract.View> {
    /**
     * Passed to every subscriber so request errors are reported in one place.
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
    public VerifiedPresenter(VerifiedContract.Model model, VerifiedContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base class teardown so no injected reference outlives the presenter.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void uploadImage(String type, RequestBody body) {
        // The URL string is handed on as received; the type the image was uploaded under is not
        // returned with it.
        mModel.uploadImage(type, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<String>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String url) {
                        mRootView.initUpLoadResult(url);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    public void getORCResult(String side, RequestBody body, String type) {
        // side, body and type go to the model unchanged, and whatever ORCData it emits reaches the
        // view.
        mModel.getORCResult(side, body, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<ORCData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ORCData>(mErrorHandler) {
                    @Override
                    public void onNext(ORCData data) {
                        mRootView.initORCResult(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError reports the failure through the shared handler before
                        // loading is hidden.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * The map is sent exactly as the view built it; every reply, whatever its code, goes to
     * initsaveUserReal, so the view decides whether saving succeeded.
     */
    public void saveUserReal(Map<String, Object> map) {
        mModel.saveUserReal(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> data) {
                        mRootView.initsaveUserReal(data);
                    }
                });
    }
}

/*
 * Both public methods pick a model request and hand its raw reply to one shared pipeline,
 * recognize. That pipeline shows a loading indicator, parses the body off the main thread and
 * delivers the result. The model returns an unparsed ResponseBody, and parsing uses the injected
 * Gson. Errors from the request or from parsing reach the injected RxErrorHandler, and the
 * indicator is hidden on both outcomes.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.FaceVerifacePhotoContract;
import com.lansato.daicangCityUser.mvp.model.entity.ORCData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Sends a captured identity-card or bank-card picture to the card recognition service and hands
 * the text it read to the view (its JSON names are those of ORCData).
 */
@ActivityScope
public class FaceVerifacePhotoPresenter extends BasePresenter<FaceVerifacePhotoContract.Model, FaceVerifacePhotoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Used only inside recognize's mapping step; onDestroy nulls it along with the other helpers.
     */
    @Inject
    Gson mGson;

    @Inject
    public FaceVerifacePhotoPresenter(FaceVerifacePhotoContract.Model model, FaceVerifacePhotoContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mGson = null;
    }

    public void shibieIDCard(String key, RequestBody body) {
        recognize(mModel.shibieIDCard(key, body));
    }

    public void shibieBandCard(String key, RequestBody body) {
        recognize(mModel.shibieBandCard(key, body));
    }

    private void recognize(Observable<ResponseBody> reply) {
        // Copied to a local before subscribing. The mapping runs later on an IO thread, and
        // onDestroy may have nulled the field by then, so the local keeps parsing from using a
        // null Gson.
        final Gson gson = mGson;
        mRootView.showLoading();
        reply.subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, ORCData>() {
                    @Override
                    public ORCData apply(ResponseBody responseBody) throws Exception {
                        try {
                            // string() reads the whole body into memory. If Gson throws or yields
                            // null, which RxJava 2 rejects from map, the stream errors and onError
                            // below runs.
                            return gson.fromJson(responseBody.string(), ORCData.class);
                        } finally {
                            // Closes the body whether parsing succeeded or threw, so the response
                            // is released either way.
                            responseBody.close();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<ORCData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ORCData>(mErrorHandler) {
                    @Override
                    public void onNext(ORCData data) {
                        mRootView.hideLoading();
                        mRootView.initShibieResult(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Hidden after the error handler has run, matching the hide in onNext.
                        mRootView.hideLoading();
                    }
                });
    }
}

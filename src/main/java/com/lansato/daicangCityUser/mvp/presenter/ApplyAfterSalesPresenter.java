/*
 * Drives the return-application form. It loads the reasons for a chosen return position, uploads
 * pictures one at a time and sends the finished application. Each request has the same shape: the
 * model's call runs on an I/O thread, its result comes back on the main thread and the stream is
 * bound to the view's lifecycle. Results go to the view's init and result methods. Failures go to
 * the injected error handler, and for the upload and the submission the view's loading state is
 * also hidden.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.ApplyAfterSalesContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.jess.arms.di.scope.ActivityScope;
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

import okhttp3.RequestBody;

/**
 * Presenter of the return/after-sales application form.
 */
@ActivityScope
public class ApplyAfterSalesPresenter extends BasePresenter<ApplyAfterSalesContract.Model, ApplyAfterSalesContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ApplyAfterSalesPresenter(ApplyAfterSalesContract.Model model, ApplyAfterSalesContract.View rootView) {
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
     * The reasons depend on returnPosition, which is forwarded unchanged. The list reaches
     * initReturnReason as received, an empty list included. A failure changes nothing on the view,
     * since no onError override exists here.
     */
    public void getReturnReason(String returnPosition) {
        mModel.getReturnReason(returnPosition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<String>>(mErrorHandler) {
                    @Override
                    public void onNext(List<String> data) {
                        mRootView.initReturnReason(data);
                    }
                });
    }

    /**
     * One picture's upload; the view submits once every picture has its URL. A failed upload hides
     * the loading popup the view showed.
     */
    public void uploadImage(String imageType, RequestBody file) {
        mModel.uploadImage(imageType, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<String>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String data) {
                        // Each successful upload yields one URL string, so the view receives one
                        // initImageUrl call per uploaded picture and must keep its own count.
                        mRootView.initImageUrl(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base onError reports the throwable to the error handler first. The
                        // hide afterwards matters because a failed upload never reaches
                        // initImageUrl, so nothing else on this path ends the loading.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Sends the return application; a refusal (e.g. no reason) shows the server's message.
     */
    public void returnOrder(Map<String, Object> map) {
        // The map is sent as the view built it; this presenter adds, checks and removes no keys.
        mModel.returnOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData data) {
                        // Putting the literal first makes a null code count as a refusal instead
                        // of throwing. Whatever the code, returnResult still runs next, so the
                        // view has to read the code itself to tell success from refusal.
                        if (!"200".equals(data.getCode())) {
                            mRootView.showMessage(String.valueOf(data.getMsg()));
                        }
                        mRootView.returnResult(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Only the failure path hides loading here. On a reply of any code, hiding
                        // is left to the view's returnResult.
                        mRootView.hideLoading();
                    }
                });
    }
}

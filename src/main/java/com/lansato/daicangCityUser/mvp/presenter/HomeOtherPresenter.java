/*
 * Loads the product list for a home category tab. getProduceDetails passes the caller's map to the
 * model, runs the request on an I/O thread and hands the list to the view on the main thread.
 * Stream errors go to the shared RxErrorHandler and do not reach the view. The request is bound to
 * the view's lifecycle, so it is dropped once the fragment is destroyed.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.HomeOtherContract;
import com.lansato.daicangCityUser.mvp.model.entity.ProduceDetail;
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
 * Presenter of a home category tab (HomeOtherFragment).
 */
@FragmentScope
public class HomeOtherPresenter extends BasePresenter<HomeOtherContract.Model, HomeOtherContract.View> {
    /**
     * Set by field injection after construction; onDestroy nulls it and the other injected fields.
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
    public HomeOtherPresenter(HomeOtherContract.Model model, HomeOtherContract.View rootView) {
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

    public void getProduceDetails(Map<String, Object> params) {
        // The map is forwarded untouched; which category and page it selects is up to the caller.
        mModel.getProduceDetails(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<ProduceDetail>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ProduceDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ProduceDetail> produceDetails) {
                        mRootView.initProduceList(produceDetails);
                    }
                });
    }
}

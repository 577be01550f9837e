/*
 * Fetches the category list for its screen and hands it to the view. The model builds the request,
 * which runs on an IO thread and delivers its result on the main thread. The subscription is bound
 * to the view's lifecycle, so a reply that arrives after the screen is gone is not delivered.
 * Errors go to the injected RxErrorHandler.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lansato.daicangCityUser.mvp.contract.CategoriesContract;
import com.lansato.daicangCityUser.mvp.model.entity.ProduceDetailList;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CategoriesPresenter extends BasePresenter<CategoriesContract.Model, CategoriesContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CategoriesPresenter(CategoriesContract.Model model, CategoriesContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base class teardown first, then drops the injected helpers so the presenter holds
     * none of them after the screen ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /** The mall's category tree. */
    public void getProduceList() {
        // A fresh empty map is passed on each call, so the request carries no filter parameters.
        mModel.getProduceList(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<ProduceDetailList>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ProduceDetailList>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ProduceDetailList> list) {
                        mRootView.initCategoriesList(list);
                    }
                });
    }
}

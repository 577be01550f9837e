/*
 * Feeds the business tab. It loads the merchant categories, the banners, and two merchant lists
 * built from parameter maps. This presenter is fragment-scoped, so it lives with the fragment
 * rather than an activity. Each method runs the model's request on an I/O thread, returns on the
 * main thread and stops when the fragment view's lifecycle ends. Results go straight to a matching
 * view init method. Failures are only reported through the injected error handler, so the view
 * receives no call for a failed request.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.BusinessContract;
import com.lansato.daicangCityUser.mvp.model.entity.BannerListDetail;
import com.lansato.daicangCityUser.mvp.model.entity.StoreCategoryDetail;
import com.lansato.daicangCityUser.mvp.model.entity.StoreListDetail;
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
 * Presenter of the business tab (BusinessFragment).
 */
@FragmentScope
public class BusinessPresenter extends BasePresenter<BusinessContract.Model, BusinessContract.View> {
    /**
     * The handler shared by all four subscribers. It and the other three injected fields are set
     * to null in onDestroy.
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
    public BusinessPresenter(BusinessContract.Model model, BusinessContract.View rootView) {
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
     * The merchant categories of the given level.
     */
    public void getList(int level) {
        // level is forwarded unchanged, and the categories reach initStoreCategoryList as the
        // model returns them.
        mModel.getStoreCategoryDetail(level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<StoreCategoryDetail>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<StoreCategoryDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(List<StoreCategoryDetail> categoryDetails) {
                        mRootView.initStoreCategoryList(categoryDetails);
                    }
                });
    }

    /**
     * type and categid are forwarded as given. The banners go to initBanner even when the list is
     * empty.
     */
    public void getBannerList(String type, String categid) {
        mModel.getBannerList(type, categid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<BannerListDetail>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BannerListDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(List<BannerListDetail> bannerList) {
                        mRootView.initBanner(bannerList);
                    }
                });
    }

    /**
     * The map is passed to the model as built by the caller; this presenter adds no keys.
     */
    public void getStoreList(Map<String, Object> params) {
        mModel.getStoreList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<StoreListDetail>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<StoreListDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(List<StoreListDetail> listDetails) {
                        // Each page is handed over as received, so appending or replacing is the
                        // view's decision.
                        mRootView.initStoreList(listDetails);
                    }
                });
    }

    /**
     * Takes the same kind of map as getStoreList but calls a different model method. Its reply
     * goes to initStoreListType, so the two lists never reach each other's callback.
     */
    public void getStoreListType(Map<String, Object> params) {
        mModel.getStoreListType(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<StoreListDetail>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<StoreListDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(List<StoreListDetail> listDetails) {
                        // No loading is hidden here or on failure, so any loading the view shows
                        // for this list must be ended by the view itself.
                        mRootView.initStoreListType(listDetails);
                    }
                });
    }
}

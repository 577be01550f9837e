/*
 * Two independent requests feed the shop list screen. getStoreList sends a parameter map and
 * passes the merchant list to initStoreList, and getBannerList asks for adverts of a type and
 * category and passes them to initBanner. Both run on the io scheduler, answer on the main thread
 * and are bound to the view's lifecycle. Errors go only to the shared RxErrorHandler.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.ShopListContract;
import com.lansato.daicangCityUser.mvp.model.entity.BannerListDetail;
import com.lansato.daicangCityUser.mvp.model.entity.StoreListDetail;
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

/**
 * The merchants of one category and the category banners.
 */
@ActivityScope
public class ShopListPresenter extends BasePresenter<ShopListContract.Model, ShopListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ShopListPresenter(ShopListContract.Model model, ShopListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base cleanup runs first. Then the injected helpers are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getStoreList(Map<String, Object> params) {
        // The params map is forwarded as the view built it. The resulting list, possibly empty, is
        // handed to initStoreList without any change.
        mModel.getStoreList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<StoreListDetail>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<StoreListDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(List<StoreListDetail> result) {
                        mRootView.initStoreList(result);
                    }
                });
    }

    /**
     * @param type    advert type, e.g. CATEGORY_ADVERTISING_TYPE
     * @param categid the category id
     */
    public void getBannerList(String type, String categid) {
        // type and categid go to the model in that order. The banners are requested separately
        // from the store list, so either initStoreList or initBanner can run first.
        mModel.getBannerList(type, categid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<BannerListDetail>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BannerListDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(List<BannerListDetail> result) {
                        mRootView.initBanner(result);
                    }
                });
    }
}

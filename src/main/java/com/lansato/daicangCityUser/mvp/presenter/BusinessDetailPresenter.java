/*
 * Loads three independent parts of a merchant's page: its details, a page of its comments and its
 * licence data. Each request runs on an I/O thread, returns on the main thread and stops when the
 * view's lifecycle ends, then hands its result straight to one view init method. No loading state
 * is touched, and replies are not checked. A failure is only reported through the injected error
 * handler, so the affected part of the view gets no call.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.BusinessDetailContract;
import com.lansato.daicangCityUser.mvp.model.entity.ShopCommentData;
import com.lansato.daicangCityUser.mvp.model.entity.ShopDetailData;
import com.lansato.daicangCityUser.mvp.model.entity.SimplyData;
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
 * A local merchant: its details, its first comments and its licence.
 */
@ActivityScope
public class BusinessDetailPresenter extends BasePresenter<BusinessDetailContract.Model, BusinessDetailContract.View> {
    /**
     * Used by all three subscribers; cleared in onDestroy.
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
    public BusinessDetailPresenter(BusinessDetailContract.Model model, BusinessDetailContract.View rootView) {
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
     * id is forwarded unchanged. This request does not depend on the other two, so the screen can
     * fire all three at once, and each result arrives on its own.
     */
    public void getShopDetail(String id) {
        mModel.getShopDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<ShopDetailData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ShopDetailData>(mErrorHandler) {
                    @Override
                    public void onNext(ShopDetailData result) {
                        mRootView.initShopDetail(result);
                    }
                });
    }

    /**
     * Paging values are Strings and are forwarded as they are. The list reaches initShopComment as
     * received, an empty list included, so the view decides whether more pages exist.
     */
    public void getShopComment(String pageIndex, String pageSize, String merchantId, String type) {
        mModel.getShopComment(pageIndex, pageSize, merchantId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<ShopCommentData>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ShopCommentData>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ShopCommentData> result) {
                        // Replaces nothing here; the view decides whether this page adds to or
                        // replaces what it shows.
                        mRootView.initShopComment(result);
                    }
                });
    }

    /**
     * merchantId and goodsType are forwarded unchanged. The SimplyData reply reaches
     * initStoreZiZhi without any check.
     */
    public void getStoreZiZhi(String merchantId, String goodsType) {
        mModel.getStoreZiZhi(merchantId, goodsType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<SimplyData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SimplyData>(mErrorHandler) {
                    @Override
                    public void onNext(SimplyData result) {
                        mRootView.initStoreZiZhi(result);
                    }
                });
    }
}

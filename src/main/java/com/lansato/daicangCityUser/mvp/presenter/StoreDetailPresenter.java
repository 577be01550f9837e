/*
 * Serves the shop page with three independent requests: the shop's details by id, a page of its
 * goods from a parameter map, and its licence record by id and goods type. Each one subscribes on
 * the IO scheduler, delivers on the main thread, is tied to the view's lifecycle and hands its
 * single result to a matching view method. No state is shared between them, so they can be called
 * in any order or together. A failure reaches only the injected error handler, and the view gets
 * no call.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lansato.daicangCityUser.mvp.contract.StoreDetailContract;
import com.lansato.daicangCityUser.mvp.model.entity.SimplyData;
import com.lansato.daicangCityUser.mvp.model.entity.StoreDetail;
import com.lansato.daicangCityUser.mvp.model.entity.StoreProduceList;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Activity-scoped, so one instance serves the shop screen for as long as its component lives.
 */
@ActivityScope
public class StoreDetailPresenter extends BasePresenter<StoreDetailContract.Model, StoreDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public StoreDetailPresenter(StoreDetailContract.Model model, StoreDetailContract.View rootView) {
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

    public void getStoreDetail(String storeId) {
        // storeId is sent unchanged; initStoreDetail is called only when the request succeeds.
        mModel.getStoreDetail(storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<StoreDetail>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StoreDetail>(mErrorHandler) {
                    @Override
                    public void onNext(StoreDetail storeDetail) {
                        mRootView.initStoreDetail(storeDetail);
                    }
                });
    }

    /** One page of the shop's goods, filtered and sorted as params say. */
    public void getStoreShopList(Map<String, Object> params) {
        // The map is handed to the model as it is, so its keys must be the ones the model's
        // request expects; the presenter neither reads nor changes it.
        mModel.getStoreShopList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<StoreProduceList>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<StoreProduceList>>(mErrorHandler) {
                    @Override
                    public void onNext(List<StoreProduceList> list) {
                        mRootView.initStoreList(list);
                    }
                });
    }

    /** The shop's licence (its image URL in SimplyData). */
    public void getStoreZiZhi(String storeId, String goodsType) {
        // Both arguments pass to the model unchanged.
        mModel.getStoreZiZhi(storeId, goodsType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<SimplyData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SimplyData>(mErrorHandler) {
                    @Override
                    public void onNext(SimplyData data) {
                        mRootView.initStoreZiZhi(data);
                    }
                });
    }
}

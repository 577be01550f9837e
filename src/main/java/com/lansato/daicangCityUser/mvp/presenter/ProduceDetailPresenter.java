/*
 * Each public method starts one independent model request. The request runs on the io scheduler,
 * delivers on the main thread, is bound to the view's lifecycle, and hands its single result to a
 * matching init callback on the view. The requests share no state, so details, picture-text, SKU
 * and comments can be fired in any order and arrive in whatever order the server answers. Only the
 * three calls that show the loading popup override onError, so that a failure still closes the
 * popup. The others leave failures entirely to the shared handler.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.ProduceDetailContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ProductDetails;
import com.lansato.daicangCityUser.mvp.model.entity.SKUDetail;
import com.lansato.daicangCityUser.mvp.model.entity.ShopCommentData;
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
 * A local merchant's product page: details, picture-and-text, comments, SKUs and the favourite
 * toggle. The details and the favourite calls show the loading popup until they answer.
 */
@ActivityScope
public class ProduceDetailPresenter extends BasePresenter<ProduceDetailContract.Model, ProduceDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ProduceDetailPresenter(ProduceDetailContract.Model model, ProduceDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base cleanup runs first. Then the injected helpers are released so the destroyed
     * presenter keeps none of them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getProduceDetails(String goodsId) {
        // The popup is shown before subscribing so that it covers the whole request. It is closed
        // in onNext on success or in onError below on failure.
        mRootView.showLoading();
        mModel.getProductDetails(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<ProductDetails>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ProductDetails>(mErrorHandler) {
                    @Override
                    public void onNext(ProductDetails productDetails) {
                        // The popup is hidden before the view is filled, so initProduceDetails
                        // runs with the popup already gone.
                        mRootView.hideLoading();
                        mRootView.initProduceDetails(productDetails);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError keeps the shared handler's report. Without the hideLoading
                        // that follows, a failed request would leave the popup on screen.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Fetches the picture-and-text part as a single string, which initProducePicTxt receives as it
     * is. No loading popup is shown for this request.
     */
    public void getProducePicTxt(String goodsId) {
        mModel.getProducePicTxt(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<String>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String html) {
                        mRootView.initProducePicTxt(html);
                    }
                });
    }

    /**
     * Loads the SKU detail without a popup. A failure is only reported by the shared handler, and
     * the view then gets no initProduceSKU call.
     */
    public void getProduceSKU(String goodsId) {
        mModel.getProduceSKU(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<SKUDetail>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SKUDetail>(mErrorHandler) {
                    @Override
                    public void onNext(SKUDetail skuDetail) {
                        mRootView.initProduceSKU(skuDetail);
                    }
                });
    }

    /**
     * The product's comments (the view passes page "1", size "10" and "CIRCLE_TYPE").
     */
    public void getShopComment(String pageIndex, String pageSize, String goodsId, String goodsType) {
        // The model takes goodsId first, so the arguments are reordered here. With pageIndex "1",
        // pageSize "10", goodsId g and goodsType t, the model receives (g, "1", "10", t).
        mModel.getGoodComments(goodsId, pageIndex, pageSize, goodsType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<ShopCommentData>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ShopCommentData>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ShopCommentData> comments) {
                        mRootView.initGoodComments(comments);
                    }
                });
    }

    /**
     * Shows the popup, sends goodsId and type to the collection request, and passes the server's
     * BaseData to initCollectionResult without checking its code.
     */
    public void getCollectionResult(String goodsId, String type) {
        mRootView.showLoading();
        mModel.collection(goodsId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData result) {
                        mRootView.hideLoading();
                        mRootView.initCollectionResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Removal reports through the same initCollectionResult as adding, so the view gets one
     * callback for both directions of the toggle. The popup handling mirrors getCollectionResult.
     */
    public void delCollection(String goodsId) {
        mRootView.showLoading();
        mModel.delCollection(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData result) {
                        mRootView.hideLoading();
                        mRootView.initCollectionResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }
}

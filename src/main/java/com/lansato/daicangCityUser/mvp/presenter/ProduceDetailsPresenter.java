/*
 * Loads one goods item for a detail screen and carries out the user's actions on it. Each public
 * method asks the model for an observable, runs it on the io scheduler and delivers the result on
 * the Android main thread to a matching init callback on the view. Every chain is bound to the
 * view's lifecycle and sends errors to the injected RxErrorHandler. The detail, collect and
 * uncollect calls show a loading state and clear it on both success and error. The picture-text,
 * SKU, cart and comment calls have no onError override, so their failures reach only the shared
 * error handler. The presenter keeps no data between calls, so the view may call these methods in
 * any order.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.ProduceDetailsContract;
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
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Activity scope makes Dagger hand out one instance of this presenter per activity component.
 */
@ActivityScope
public class ProduceDetailsPresenter extends BasePresenter<ProduceDetailsContract.Model, ProduceDetailsContract.View> {
    /**
     * Each request's ErrorHandleSubscriber is built with this handler; onDestroy sets it to null.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Dagger supplies the model and view; the base class holds them as mModel and mRootView, which
     * every request method below uses.
     */
    @Inject
    public ProduceDetailsPresenter(ProduceDetailsContract.Model model, ProduceDetailsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs first, then the injected references are dropped. A request started
     * after this would build its subscriber with a null error handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Loading is shown before the request, and both onNext and onError hide it, so the indicator
     * clears whether the call succeeds or fails.
     */
    public void getProduceDetails(String goodsId){
        mRootView.showLoading();
        mModel.getProductDetails(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<ProductDetails>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ProductDetails>(mErrorHandler) {
                    @Override
                    public void onNext(ProductDetails productDetails) {
                        // The view receives the details before the loading state is cleared.
                        mRootView.initProduceDetails(productDetails);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the throwable to mErrorHandler, and the loading
                        // state is cleared afterwards.
                        super.onError(t);
                        mRootView.hideLoading();
                   }
                });
    }



    /**
     * The picture-and-text content arrives as a plain String and is passed on as is. No loading
     * state is shown, and on failure the view keeps whatever it showed before.
     */
    public void getProducePicTxt(String goodsId){
        mModel.getProducePicTxt(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<String>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String productDetails) {
                        mRootView.initProducePicTxt(productDetails);
                    }
                });
    }

    /**
     * Same flow as getProducePicTxt, but for the SKU data, which goes to initProduceSKU.
     */
    public void getProduceSKU(String goodsId){
        mModel.getProduceSKU(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<SKUDetail>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SKUDetail>(mErrorHandler) {
                    @Override
                    public void onNext(SKUDetail productDetails) {
                        mRootView.initProduceSKU(productDetails);
                    }
                });
    }

    /**
     * Goods id and type are forwarded unchanged. The raw BaseData goes to initCollectionResult
     * without any code check, so the view must judge success itself.
     */
    public void getCollectionResult(String goodsId,String type){
        mRootView.showLoading();
        mModel.collection(goodsId,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData s) {
                        mRootView.initCollectionResult(s);
                        mRootView.hideLoading();
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Reports through the same initCollectionResult as getCollectionResult, so the view gets add
     * and remove responses on one callback.
     */
    public void delCollection(String goodsId){
        mRootView.showLoading();
        mModel.delCollection(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData s) {
                        mRootView.initCollectionResult(s);
                        mRootView.hideLoading();
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * The params map is forwarded unchanged, and the BaseData<String> reply reaches
     * initAddShoppingCar whatever its code.
     */
    public void addShoppingCar(Map<String,Object> params){
        mModel.addShoppingCar(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> s) {
                        mRootView.initAddShoppingCar(s);
                    }
                });
    }

    /**
     * 获取商品评论
     * @param pageIndex  页码
     * @param pageSize   每页数量
     * @param goodsId   商品id
     */
    public void getGoodComments(String pageIndex,String pageSize,String goodsId,String goodsType){
        // Page index, page size, goods id and goods type are all forwarded as strings. The
        // presenter keeps no paging state, so the caller chooses each page, for example "1" then
        // "2". The list goes to the view unchanged.
        mModel.getGoodComments(pageIndex,pageSize,goodsId,goodsType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<ShopCommentData>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ShopCommentData>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ShopCommentData> shopCommentData) {
                        mRootView.initGoodComments(shopCommentData);
                    }
                });
    }


}

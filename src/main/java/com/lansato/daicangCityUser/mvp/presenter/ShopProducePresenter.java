/*
 * Fragment-scoped presenter that loads one merchant's goods. The view gives a shop id and an
 * optional name filter, the model makes the request on the io scheduler, and the list comes back
 * on the main thread through initShopProduce. Failures are reported only by the shared
 * RxErrorHandler. The subscription ends with the fragment view.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.ShopProduceContract;
import com.lansato.daicangCityUser.mvp.model.entity.ShopProduceData;
import com.jess.arms.di.scope.FragmentScope;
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
 * A local merchant's goods.
 */
@FragmentScope
public class ShopProducePresenter extends BasePresenter<ShopProduceContract.Model, ShopProduceContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ShopProducePresenter(ShopProduceContract.Model model, ShopProduceContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base cleanup runs first, and then the injected helpers are released along with the
     * fragment.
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
     * @param goodName a goods-name filter, or null for all the merchant's goods
     */
    public void getShopProduce(String shopId, String goodName) {
        // Both arguments go to the model unchanged, including a null goodName. The result list is
        // passed to initShopProduce as it arrives, even when it is empty.
        mModel.getShopProduce(shopId, goodName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<ShopProduceData>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ShopProduceData>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ShopProduceData> result) {
                        mRootView.initShopProduce(result);
                    }
                });
    }
}

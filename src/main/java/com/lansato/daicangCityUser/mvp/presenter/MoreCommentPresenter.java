/*
 * Loads pages of comments for a merchant or for a product and sends both kinds to the same view
 * callback, initShopComment. Both requests run on an IO thread and report on the main thread. They
 * stop with the view's lifecycle and send failures to the injected RxErrorHandler. Because the two
 * calls share one callback, the data alone does not tell the view which kind of list arrived; the
 * view has to remember which call it made.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lansato.daicangCityUser.mvp.contract.MoreCommentContract;
import com.lansato.daicangCityUser.mvp.model.entity.ShopCommentData;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Activity-scoped, so one instance serves the comment screen for the whole of its life.
 */
@ActivityScope
public class MoreCommentPresenter extends BasePresenter<MoreCommentContract.Model, MoreCommentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MoreCommentPresenter(MoreCommentContract.Model model, MoreCommentContract.View rootView) {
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

    /** One page of a merchant's comments. */
    public void getShopComment(String pageIndex, String pageSize, String merchantId, String type) {
        // All four arguments go to the model as strings with no checks. The type value is passed
        // through as given. On failure initShopComment is not called.
        mModel.getShopComment(pageIndex, pageSize, merchantId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<ShopCommentData>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ShopCommentData>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ShopCommentData> list) {
                        mRootView.initShopComment(list);
                    }
                });
    }

    /** One page of a product's comments. */
    public void getGoodComments(String pageIndex, String pageSize, String goodsId, String goodsType) {
        // Uses the same chain as getShopComment but is keyed by goodsId and goodsType. The results
        // go to the same initShopComment callback, so the view gets merchant and product comments
        // through one method.
        mModel.getGoodComments(pageIndex, pageSize, goodsId, goodsType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<ShopCommentData>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ShopCommentData>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ShopCommentData> list) {
                        mRootView.initShopComment(list);
                    }
                });
    }
}

/*
 * Fetches one page of the user's after-sales mall orders and hands the list to the view. The
 * presenter keeps no state between calls. Each getHMOrder call starts one request on the IO
 * scheduler, delivers the reply on the main thread and is disposed with the view's lifecycle. A
 * failed request reaches only the injected error handler and the view gets no call, so whatever
 * list it shows stays as it was.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.ShouHouContract;
import com.lansato.daicangCityUser.mvp.model.entity.OrderHMDetail;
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
 * Presenter of the refund/after-sales orders list.
 */
@ActivityScope
public class ShouHouPresenter extends BasePresenter<ShouHouContract.Model, ShouHouContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ShouHouPresenter(ShouHouContract.Model model, ShouHouContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base teardown so they are not held once the
        // screen is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * One page of the user's mall orders in after-sales (status MALL_RETURN_ORDER).
     */
    public void getHMOrder(String status, String pageNum, String pageSize) {
        // The three paging arguments are passed to the model unchanged as strings, so no range or
        // format check happens here.
        mModel.getOrderHM(status, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<OrderHMDetail>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<OrderHMDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(List<OrderHMDetail> data) {
                        mRootView.initOrderHMList(data);
                    }
                });
    }
}

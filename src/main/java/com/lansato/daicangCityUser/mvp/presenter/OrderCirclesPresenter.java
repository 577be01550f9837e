/*
 * Fetches pages of local-merchant orders filtered by state, and cancels an order by id. Both calls
 * run on an IO thread and deliver on the main thread. Both are bound to the view's lifecycle and
 * report failures through the injected RxErrorHandler. Neither call checks a reply code here: the
 * list and the cancel result string go straight to the view.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.OrderCirclesContract;
import com.lansato.daicangCityUser.mvp.model.entity.OrderCircleDetail;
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
 * My local-merchant orders of one state, and cancelling an unpaid one.
 */
@FragmentScope
public class OrderCirclesPresenter extends BasePresenter<OrderCirclesContract.Model, OrderCirclesContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public OrderCirclesPresenter(OrderCirclesContract.Model model, OrderCirclesContract.View rootView) {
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

    public void getCircleOrder(String state, String pageIndex, String pageSize) {
        // The state string selects which orders come back, and the three strings reach the model
        // in the same order they arrive. No paging state is kept here.
        mModel.getOrderCircle(state, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<OrderCircleDetail>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<OrderCircleDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(List<OrderCircleDetail> result) {
                        mRootView.initOrderCircleList(result);
                    }
                });
    }

    public void cancelOrder(String orderId) {
        // The model replies with a bare String, not a BaseData envelope, so the view gets no code
        // to test. A refusal that does not arrive as an error reaches initOrderCancel just like a
        // success.
        mModel.cancleOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<String>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String result) {
                        mRootView.initOrderCancel(result);
                    }
                });
    }
}

/*
 * Serves one status tab of the mall orders. It loads a page of orders and sends three row actions
 * by order id: confirm receipt, delay receipt and cancel. Every call runs on an IO thread and
 * reports on the main thread. Each is disposed with the fragment's lifecycle and sends failures to
 * the injected RxErrorHandler. The three actions share one pattern: if the reply's code is not
 * "200", its message is shown, and the envelope is then passed to the view whatever the code.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.OrderHMSContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.OrderHMDetail;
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
 * Fragment-scoped presenter of one status tab of the mall orders: the list and the row actions.
 */
@FragmentScope
public class OrderHMSPresenter extends BasePresenter<OrderHMSContract.Model, OrderHMSContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public OrderHMSPresenter(OrderHMSContract.Model model, OrderHMSContract.View rootView) {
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
     * One page of the user's mall orders in a status ("" for all).
     */
    public void getHMOrder(String status, String pageNum, String pageSize) {
        // The list is not wrapped in BaseData, so the view sees no code. A failed load only
        // reaches the RxErrorHandler.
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

    /**
     * Confirms receipt. A refusal's message is shown; the view acts on code "200" only.
     */
    public void isGetOrder(String orderId) {
        mModel.isGetOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> data) {
                        // Writing "200".equals guards against a null code: a reply with no code
                        // counts as not 200, so its message is shown. String.valueOf turns a null
                        // message into the text "null" instead of throwing.
                        if (!"200".equals(data.getCode())) {
                            mRootView.showMessage(String.valueOf(data.getMsg()));
                        }
                        // Called for every reply, success or not, so the view has to test the code
                        // itself before it changes the row.
                        mRootView.initGetOrder(data);
                    }
                });
    }

    /**
     * Delays the receipt.
     */
    public void laterGetOrder(String orderId) {
        // Handled the same way as isGetOrder. For code "200" only the view callback runs. For code
        // "500", say, the message is shown first and initlaterGetOrder still receives the
        // envelope.
        mModel.laterGetOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> data) {
                        if (!"200".equals(data.getCode())) {
                            mRootView.showMessage(String.valueOf(data.getMsg()));
                        }
                        mRootView.initlaterGetOrder(data);
                    }
                });
    }

    /**
     * Cancels an unpaid order.
     */
    public void cancelOrder(String orderId) {
        // Here the cancel reply is a BaseData envelope, so the code check below applies to it.
        mModel.cancleOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> data) {
                        if (!"200".equals(data.getCode())) {
                            mRootView.showMessage(String.valueOf(data.getMsg()));
                        }
                        mRootView.initOrderCancel(data);
                    }
                });
    }
}

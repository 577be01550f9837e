/*
 * Backs the buy-now checkout with four independent requests: a page of addresses, the merchant's
 * delivery mode for a goods item, the user's own data, and placing the order from a parameter map.
 * Each one subscribes on the IO scheduler, delivers its single result on the main thread to a
 * matching view method, and ends with the view's lifecycle. Nothing is shared between them except
 * the injected error handler, so the view can fire them in any order. A failure is reported only
 * through that handler, with no view call and no change to the loading state.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import com.lansato.daicangCityUser.mvp.contract.SubmitOrdersContract;
import com.lansato.daicangCityUser.mvp.model.entity.AddressList;
import com.lansato.daicangCityUser.mvp.model.entity.SimplyData;
import com.lansato.daicangCityUser.mvp.model.entity.SubmitOrderDetail;
import com.lansato.daicangCityUser.mvp.model.entity.UserMessageData;
import com.jess.arms.di.scope.ActivityScope;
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
 * Buy now's requests: the addresses, the shop's delivery mode, the user's data and the goods order.
 */
@ActivityScope
public class SubmitOrdersPresenter extends BasePresenter<SubmitOrdersContract.Model, SubmitOrdersContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SubmitOrdersPresenter(SubmitOrdersContract.Model model, SubmitOrdersContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The error handler is the only injected field, so it is the only one cleared after the
        // base teardown.
        this.mErrorHandler = null;
    }

    public void getAddress(int pageNum, int pageSize) {
        // Page numbers are plain ints passed through unchanged.
        mModel.getAddress(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<AddressList>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<AddressList>>(mErrorHandler) {
                    @Override
                    public void onNext(List<AddressList> list) {
                        mRootView.initAddress(list);
                    }
                });
    }

    public void getStorePeiSongWay(String goodsId, String merchantId) {
        // goodsId and merchantId both reach the model as given, and the answer comes back wrapped
        // in SimplyData.
        mModel.getStorePeiSongWay(goodsId, merchantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<SimplyData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SimplyData>(mErrorHandler) {
                    @Override
                    public void onNext(SimplyData data) {
                        mRootView.initStorePeiSongWay(data);
                    }
                });
    }

    public void getUserMessage() {
        // Takes no arguments; which user is fetched is decided by the model's request.
        mModel.getUserMessage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<UserMessageData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserMessageData>(mErrorHandler) {
                    @Override
                    public void onNext(UserMessageData data) {
                        mRootView.initUserData(data);
                    }
                });
    }

    public void submitOrder(Map<String, Object> params) {
        // The order map is sent untouched through the model's submitOrder, unlike the cart flow,
        // which uses shoppingCarSubmitOrder.
        mModel.submitOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<SubmitOrderDetail>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SubmitOrderDetail>(mErrorHandler) {
                    @Override
                    public void onNext(SubmitOrderDetail detail) {
                        mRootView.initSubmitResult(detail);
                    }
                });
    }
}

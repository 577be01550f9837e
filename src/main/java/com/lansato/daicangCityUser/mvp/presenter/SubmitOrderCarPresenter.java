/*
 * Backs cart checkout with three independent requests: a page of delivery addresses, the
 * merchant's delivery mode for the given goods, and the order built from a parameter map. Each one
 * delivers its result to its own view method on the main thread. The error handler is the only
 * injected field and the only receiver of failures; the view gets no call on failure, and no
 * loading state is touched here. Subscriptions end with the view's lifecycle, and the presenter
 * keeps no state between calls.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import com.lansato.daicangCityUser.mvp.contract.SubmitOrderCarContract;
import com.lansato.daicangCityUser.mvp.model.entity.AddressList;
import com.lansato.daicangCityUser.mvp.model.entity.SimplyData;
import com.lansato.daicangCityUser.mvp.model.entity.SubmitOrderDetail;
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
 * Cart checkout's requests: the addresses, the shop's delivery mode and the cart order.
 */
@ActivityScope
public class SubmitOrderCarPresenter extends BasePresenter<SubmitOrderCarContract.Model, SubmitOrderCarContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SubmitOrderCarPresenter(SubmitOrderCarContract.Model model, SubmitOrderCarContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the error handler after the base teardown; it is the only field this presenter
        // holds.
        this.mErrorHandler = null;
    }

    public void getAddress(int pageNum, int pageSize) {
        // pageNum and pageSize are ints passed on unchanged; no bound is checked, so zero or
        // negative values reach the model as given.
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

    public void submitOrder(Map<String, Object> params) {
        // The cart order goes through shoppingCarSubmitOrder rather than a single-goods call, and
        // the map is sent untouched.
        mModel.shoppingCarSubmitOrder(params)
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

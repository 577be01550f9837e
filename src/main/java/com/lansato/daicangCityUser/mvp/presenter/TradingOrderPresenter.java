/*
 * Loads one page of the user's trades for a fragment: getTradingOrderList passes page, size and
 * status to the model, and on the main thread a reply with code "200" goes whole to
 * onTradingOrderListSucc while any other code is shown as a message. The request runs on the IO
 * scheduler and stops with the fragment view's lifecycle.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import com.lansato.daicangCityUser.mvp.contract.TradingOrderContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.TradingOrderBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * My C2C trades, one page of one order status ("" for all).
 */
@FragmentScope
public class TradingOrderPresenter extends BasePresenter<TradingOrderContract.Model, TradingOrderContract.View> {
    /**
     * Shared error handler given to the list subscriber.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public TradingOrderPresenter(TradingOrderContract.Model model, TradingOrderContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * page and size are forwarded untouched; paging and appending are left to the view, which
     * receives the whole BaseData rather than just its list.
     */
    public void getTradingOrderList(int page, int size, String status) {
        mModel.getTradingOrderList(page, size, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<List<TradingOrderBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<List<TradingOrderBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<List<TradingOrderBean>> result) {
                        mRootView.hideLoading();
                        // Null-safe check: a reply with no code is treated as a refusal and shown
                        // as a message.
                        if ("200".equals(result.getCode())) {
                            mRootView.onTradingOrderListSucc(result);
                        } else {
                            // When the server gives no message, a fixed fallback text is shown
                            // instead.
                            mRootView.showMessage(result.getMsg() == null ? "请求失败" : result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared handler reports the error; hideLoading clears any loading
                        // state the view showed.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }
}

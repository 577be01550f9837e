/*
 * Backs the trade-detail screen with four requests on one trade id: loading the detail, paying,
 * confirming receipt, and revoking. Each method shows loading, runs its model call on the IO
 * scheduler, and on the main thread hides loading and checks the reply code: "200" triggers a
 * dedicated success callback on the view, any other code shows the server message or a fallback.
 * Errors go to the shared handler and also hide loading. The presenter keeps no trade state, so
 * the view passes the id on every call, and the presenter itself never reloads the detail after a
 * step.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import com.lansato.daicangCityUser.mvp.contract.TradingOrderDetailContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.TradingOrderBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * One C2C trade and the steps on it: pay (buyer), confirm the payment came (seller), revoke.
 * Paying and confirming need the secondary password.
 */
@ActivityScope
public class TradingOrderDetailPresenter extends BasePresenter<TradingOrderDetailContract.Model, TradingOrderDetailContract.View> {
    /**
     * Handed to each of the four subscribers so their errors are reported in one place.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public TradingOrderDetailPresenter(TradingOrderDetailContract.Model model, TradingOrderDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so nothing keeps the handler alive through this
        // presenter.
        this.mErrorHandler = null;
    }

    public void getTradingOrderDetail(String tradeId) {
        // Loading is shown before subscribing so the user sees progress while the IO call runs.
        mRootView.showLoading();
        mModel.getTradingOrderDetail(tradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<TradingOrderBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<TradingOrderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<TradingOrderBean> result) {
                        mRootView.hideLoading();
                        // Only the exact string "200" counts: "201" or a null code goes to
                        // showMessage with the server text, or the fallback when that text is
                        // null.
                        if ("200".equals(result.getCode())) {
                            // Only the data part reaches the view on success; it is passed on
                            // without a null check.
                            mRootView.onTradingOrderDetailSucc(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg() == null ? "请求失败" : result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // super.onError reports the error through the shared handler; hideLoading
                        // then clears the progress state so the screen is usable again.
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * payPass is sent as given; any non-200 reply, whatever its cause, is shown as a message and
     * onOprTradingOrderToPaySucc is not called.
     */
    public void oprTradingOrderToPay(String tradeId, String payPass) {
        mRootView.showLoading();
        mModel.oprTradingOrderToPay(tradeId, payPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> result) {
                        mRootView.hideLoading();
                        // The success callback takes no data; the view has to act on the step
                        // having succeeded.
                        if ("200".equals(result.getCode())) {
                            mRootView.onOprTradingOrderToPaySucc();
                        } else {
                            mRootView.showMessage(result.getMsg() == null ? "请求失败" : result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Revoking needs only the trade id, unlike paying and confirming, which also send payPass.
     */
    public void cheXiao(String tradeId) {
        mRootView.showLoading();
        mModel.cheXiao(tradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> result) {
                        mRootView.hideLoading();
                        // Same code rule as the other steps: anything but "200" ends in
                        // showMessage and cheXiaoSucc is skipped.
                        if ("200".equals(result.getCode())) {
                            mRootView.cheXiaoSucc();
                        } else {
                            mRootView.showMessage(result.getMsg() == null ? "请求失败" : result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Mirrors the pay step with a different model call and success callback; payPass is again
     * forwarded unchanged.
     */
    public void oprTradingOrderToFinish(String tradeId, String payPass) {
        mRootView.showLoading();
        mModel.oprTradingOrderToFinish(tradeId, payPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> result) {
                        mRootView.hideLoading();
                        if ("200".equals(result.getCode())) {
                            mRootView.onOprTradingOrderToFinishSucc();
                        } else {
                            mRootView.showMessage(result.getMsg() == null ? "请求失败" : result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Without hideLoading here, a network failure on confirming would leave
                        // the loading state on screen.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }
}

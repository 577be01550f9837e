/*
 * Supports the withdrawal screen: getUserRealTypeNew loads the real-name record for
 * initUserRealTypeNewResult, and withdraw sends an amount and payPass and passes the reply to
 * onWithdrawSucc. Both run on the IO scheduler, deliver on the main thread, hide the loading state
 * on reply or error, and stop with the view's lifecycle; only withdraw shows loading first.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import com.lansato.daicangCityUser.mvp.contract.WithdrawContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.RealNameData;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Withdrawing profit: the payout accounts of the real-name record, and the application itself.
 */
@ActivityScope
public class WithdrawPresenter extends BasePresenter<WithdrawContract.Model, WithdrawContract.View> {
    /**
     * Given to both subscribers so their errors are reported through one handler.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public WithdrawPresenter(WithdrawContract.Model model, WithdrawContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the presenter holds no reference to it.
        this.mErrorHandler = null;
    }

    /**
     * No showLoading here, yet both outcomes call hideLoading, so any loading the view showed
     * before this call is cleared either way.
     */
    public void getUserRealTypeNew() {
        mModel.getUserRealTypeNew()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<RealNameData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<RealNameData>(mErrorHandler) {
                    @Override
                    public void onNext(RealNameData result) {
                        mRootView.hideLoading();
                        // The record goes to the view as received, without any code check here.
                        mRootView.initUserRealTypeNewResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * The view gets the whole reply and tells success from refusal by its code.
     */
    public void withdraw(String amount, String payPass) {
        mRootView.showLoading();
        // amount goes out as the view's string; nothing here parses it or checks its range, so any
        // such check is left to the view or the server.
        mModel.withdraw(amount, payPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> result) {
                        mRootView.hideLoading();
                        mRootView.onWithdrawSucc(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared handler reports the error; hideLoading then clears the
                        // loading state so the form can be sent again.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }
}

/*
 * Loads pages of withdrawal records for the screen. getWithdrawBillList runs the model's request
 * on an I/O thread, handles the reply on the main thread and is cut off when the view's lifecycle
 * ends. A reply with code "200" is handed to the view whole. Any other code, null included, shows
 * the server's message or a fixed fallback text. Failures are reported through the injected error
 * handler.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import com.lansato.daicangCityUser.mvp.contract.BillProfitWithdrawContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.BillWithdrawBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The withdrawal records' request. Every reply hides the loading state.
 */
@ActivityScope
public class BillProfitWithdrawPresenter extends BasePresenter<BillProfitWithdrawContract.Model, BillProfitWithdrawContract.View> {
    /**
     * The only injected helper; the subscriber below reports through it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public BillProfitWithdrawPresenter(BillProfitWithdrawContract.Model model, BillProfitWithdrawContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * The three arguments are forwarded unchanged. profitToCashAuditStatus picks which records the
     * model asks for, and the page arithmetic stays with the caller.
     */
    public void getWithdrawBillList(int pageIndex, int pageSize, String profitToCashAuditStatus) {
        mModel.getWithdrawBillList(pageIndex, pageSize, profitToCashAuditStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<List<BillWithdrawBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<List<BillWithdrawBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<List<BillWithdrawBean>> result) {
                        mRootView.hideLoading();
                        if ("200".equals(result.getCode())) {
                            // The whole BaseData goes to the view, not only the list, so the code
                            // and message remain available to it.
                            mRootView.onWithdrawBillListSucc(result);
                        } else {
                            mRootView.showMessage(result.getMsg() == null ? "请求失败" : result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Runs after the base class has reported the failure, so a failed request
                        // also ends the loading state.
                        mRootView.hideLoading();
                    }
                });
    }
}

/*
 * Loads the lily bill's summary count and its pages of entries for the bill screen. Both methods
 * share one shape: the model call runs on an I/O thread, the reply is handled on the main thread,
 * and the stream ends with the view's lifecycle. A reply is unwrapped: with code "200", only its
 * data goes to the view's success callback; otherwise the view shows the server's message, or a
 * fixed fallback text when the message is null. Request failures go to the injected error handler.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import com.lansato.daicangCityUser.mvp.contract.BillLilyContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.CountBean;
import com.lansato.daicangCityUser.mvp.model.entity.NewBillLilyBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The lily bill's requests. Every reply hides the loading state (the screen ends its refresh
 * there); a refused request shows the server's message.
 */
@ActivityScope
public class BillLilyPresenter extends BasePresenter<BillLilyContract.Model, BillLilyContract.View> {
    /**
     * The only injected collaborator besides model and view; every subscriber in this class
     * reports through it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public BillLilyPresenter(BillLilyContract.Model model, BillLilyContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * Takes no arguments and shares no state with getLilyBillList, so the two can run in either
     * order or together. Each reply reaches its own callback.
     */
    public void getLilyBillCount() {
        mModel.getLilyBillCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<CountBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<CountBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<CountBean> result) {
                        // Hidden before the code check so that a success and a refusal both end
                        // the loading state, not just one of them.
                        mRootView.hideLoading();
                        if ("200".equals(result.getCode())) {
                            mRootView.onLilyBillCountSucc(result.getData());
                        } else {
                            // For example, a code of "500" with a null message shows the fallback
                            // text, and onLilyBillCountSucc is not called.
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
     * pageIndex, pageSize, createTime and stockLogGainOrPay are forwarded unchanged. The page
     * comes back whole, so any paging arithmetic, such as deciding whether more pages remain,
     * stays with the caller.
     */
    public void getLilyBillList(int pageIndex, int pageSize, String createTime, String stockLogGainOrPay) {
        mModel.getLilyBillList(pageIndex, pageSize, createTime, stockLogGainOrPay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<NewBillLilyBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<NewBillLilyBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<NewBillLilyBean> result) {
                        mRootView.hideLoading();
                        if ("200".equals(result.getCode())) {
                            mRootView.onLilyBillListSucc(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg() == null ? "请求失败" : result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Runs after the base class has reported the failure, so the loading state
                        // does not stay on when the request fails.
                        mRootView.hideLoading();
                    }
                });
    }
}

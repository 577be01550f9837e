/*
 * Loads the nectar bill's summary count and its pages of entries for the bill screen. Each method
 * sends the model's request on an I/O thread, handles the reply on the main thread and is cut off
 * when the view's lifecycle ends. A reply with code "200" passes only its data to the matching
 * success callback. Any other code shows the server's message, or a fixed fallback text when the
 * message is null. Failures of the request itself are reported through the injected error handler.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import com.lansato.daicangCityUser.mvp.contract.BillNectarContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.CountBean;
import com.lansato.daicangCityUser.mvp.model.entity.NewBillmallBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The nectar bill's requests. Every reply hides the loading state; a refused request shows the
 * server's message.
 */
@ActivityScope
public class BillNectarPresenter extends BasePresenter<BillNectarContract.Model, BillNectarContract.View> {
    /**
     * Shared by both subscribers below and cleared in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public BillNectarPresenter(BillNectarContract.Model model, BillNectarContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * No parameters, and independent of the list request: the two calls can be made in either
     * order, and each reply goes to its own callback.
     */
    public void getPollenOrNectarBillCount() {
        mModel.getPollenOrNectarBillCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<CountBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<CountBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<CountBean> result) {
                        // Done first, before the branch, so success and refusal both clear the
                        // loading state.
                        mRootView.hideLoading();
                        if ("200".equals(result.getCode())) {
                            mRootView.onNectarBillCountSucc(result.getData());
                        } else {
                            // A null code also lands here, because the comparison starts from the
                            // literal.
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
     * All five values are forwarded unchanged to the model. The reply's data, a NewBillmallBean,
     * is handed over whole, so the caller keeps track of which page it asked for.
     */
    public void getPollenOrNectarBillList(int pageIndex, int pageSize, String addtime, String checkHforhmType, String checkPayType) {
        mModel.getPollenOrNectarBillList(pageIndex, pageSize, addtime, checkHforhmType, checkPayType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<NewBillmallBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<NewBillmallBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<NewBillmallBean> result) {
                        mRootView.hideLoading();
                        // Example: code "200" passes result.getData() to onNectarBillListSucc.
                        // Code "500" with message "x" shows "x" and skips the callback.
                        if ("200".equals(result.getCode())) {
                            mRootView.onNectarBillListSucc(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg() == null ? "请求失败" : result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the base class reports the failure, this clears the loading state
                        // that no onNext call will clear.
                        mRootView.hideLoading();
                    }
                });
    }
}

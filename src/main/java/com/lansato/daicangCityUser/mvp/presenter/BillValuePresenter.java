/*
 * Loads pages of the value bill for the screen. getPollenValueBillList sends the model's request
 * on an I/O thread, handles the reply on the main thread and stops when the view's lifecycle ends.
 * A reply with code "200" passes only its data to onValueBillListSucc. Other codes show the
 * server's message, or a fixed fallback text when it is null. Failures go to the injected error
 * handler.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import com.lansato.daicangCityUser.mvp.contract.BillValueContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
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
 * The pollen / value bill's request. Every reply hides the loading state; a refused request shows
 * the server's message.
 */
@ActivityScope
public class BillValuePresenter extends BasePresenter<BillValueContract.Model, BillValueContract.View> {
    /**
     * Shared with the subscriber below; cleared in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public BillValuePresenter(BillValueContract.Model model, BillValueContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * All five arguments are forwarded unchanged, and the NewBillmallBean reply is handed over
     * whole.
     */
    public void getPollenValueBillList(int pageIndex, int pageSize, String addtime, String checkHforhmType, String checkPayType) {
        mModel.getPollenValueBillList(pageIndex, pageSize, addtime, checkHforhmType, checkPayType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<NewBillmallBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<NewBillmallBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<NewBillmallBean> result) {
                        // Hidden before the branch, so both outcomes of a reply end the loading
                        // state.
                        mRootView.hideLoading();
                        if ("200".equals(result.getCode())) {
                            mRootView.onValueBillListSucc(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg() == null ? "请求失败" : result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Covers the remaining case: after the base class reports a failure, the
                        // loading state is ended here as well.
                        mRootView.hideLoading();
                    }
                });
    }
}

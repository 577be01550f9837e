/*
 * Loads three lists for the profit bill screen. All three run the model's request on an I/O
 * thread, return on the main thread and end with the view's lifecycle. Each reply and each failure
 * hides the view's loading state. They differ in how replies are checked. getProfitBillList
 * receives a BaseData wrapper and only passes it on when the code is "200", showing the server's
 * message otherwise. listUserProfit and selectUserAwardList receive plain lists and pass them on
 * with no code check. Failures are reported through the injected error handler.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import com.lansato.daicangCityUser.mvp.contract.BillProfitContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.BillProfitBean;
import com.lansato.daicangCityUser.mvp.model.entity.ProfitListData;
import com.lansato.daicangCityUser.mvp.model.entity.QingheListData;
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
 * The profit bill's three lists. Every reply hides the loading state.
 */
@ActivityScope
public class BillProfitPresenter extends BasePresenter<BillProfitContract.Model, BillProfitContract.View> {
    /**
     * The single handler that each of the three subscribers reports failures to; cleared in
     * onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public BillProfitPresenter(BillProfitContract.Model model, BillProfitContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * Paging values are ints here, while the two list methods below take them as Strings, so
     * callers format them differently per method.
     */
    public void getProfitBillList(int pageIndex, int pageSize, String profitTime) {
        mModel.getProfitBillList(pageIndex, pageSize, profitTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<List<BillProfitBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<List<BillProfitBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<List<BillProfitBean>> result) {
                        mRootView.hideLoading();
                        if ("200".equals(result.getCode())) {
                            // Unlike the other success callbacks in this class,
                            // onProfitBillListSucc receives the whole BaseData, not just its data,
                            // so the view can still read the code and message.
                            mRootView.onProfitBillListSucc(result);
                        } else {
                            // A null message is replaced by the fixed fallback text, so the view
                            // never receives null to show.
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
     * All four arguments are forwarded as given. There is no wrapper to check, so every list the
     * model emits, an empty one included, reaches onProfitListSucc.
     */
    public void listUserProfit(String pageIndex, String pageSize, String addtime, String profitConsumeType) {
        mModel.listUserProfit(pageIndex, pageSize, addtime, profitConsumeType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<ProfitListData>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ProfitListData>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ProfitListData> result) {
                        mRootView.hideLoading();
                        // Called after hiding, so the view updates its list once loading has
                        // ended.
                        mRootView.onProfitListSucc(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Same shape as listUserProfit, with one argument fewer. Its reply goes to onQingheListSucc
     * instead.
     */
    public void selectUserAwardList(String pageIndex, String pageSize, String addtime) {
        mModel.selectUserAwardList(pageIndex, pageSize, addtime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<QingheListData>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<QingheListData>>(mErrorHandler) {
                    @Override
                    public void onNext(List<QingheListData> result) {
                        mRootView.hideLoading();
                        mRootView.onQingheListSucc(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Each of the three error paths hides loading the same way, so a failure
                        // in any list ends the loading state.
                        mRootView.hideLoading();
                    }
                });
    }
}

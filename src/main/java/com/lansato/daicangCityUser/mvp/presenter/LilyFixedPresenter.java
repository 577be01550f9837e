/*
 * Backs the lily machine screen with four requests: the totals, the count per state, one page of
 * machines in a given state, and cancelling a queued machine. Each reply is a BaseData whose code
 * decides the outcome. On "200" the view gets the data; otherwise it shows the server's message,
 * or a fixed fallback text when that message is null. Every reply and every stream error calls
 * hideLoading, but only cancelWaiting calls showLoading. After a successful cancel, cancelWaiting
 * starts both count requests again, so three replies reach the view for one action.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import com.lansato.daicangCityUser.mvp.contract.LilyFixedContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.CountBean;
import com.lansato.daicangCityUser.mvp.model.entity.LilyFixedBean;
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
 * The lily machines (百合定投): the totals, the count per state, one page of one state, and
 * cancelling a queued machine with the secondary password.
 */
@ActivityScope
public class LilyFixedPresenter extends BasePresenter<LilyFixedContract.Model, LilyFixedContract.View> {
    /**
     * The only injected field here. Set by field injection and cleared in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public LilyFixedPresenter(LilyFixedContract.Model model, LilyFixedContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * No showLoading here, yet the reply still calls hideLoading. This clears an indicator that
     * the caller or cancelWaiting showed earlier.
     */
    public void getLilyFixedCount() {
        mModel.getLilyFixedCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<CountBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<CountBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<CountBean> result) {
                        // The indicator is hidden before the code check, so it goes away on both
                        // the success and the refusal branch.
                        mRootView.hideLoading();
                        // The literal comes first, so a null code is treated as a refusal, not an
                        // exception.
                        if ("200".equals(result.getCode())) {
                            mRootView.onLilyFixedCountSucc(result.getData());
                        } else {
                            // Falls back to a fixed text when the server sends no message, so
                            // showMessage is never given null.
                            mRootView.showMessage(result.getMsg() == null ? "请求失败" : result.getMsg());
                        }
                    }

                    // super.onError reports the error through the shared handler. hideLoading then
                    // clears the indicator, which onNext would otherwise have done.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Built the same way as getLilyFixedCount, but passes the per-state counts to
     * onLilyFixedStatusCountSucc.
     */
    public void getLilyFixedStatusCount() {
        mModel.getLilyFixedStatusCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<CountBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<CountBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<CountBean> result) {
                        mRootView.hideLoading();
                        if ("200".equals(result.getCode())) {
                            mRootView.onLilyFixedStatusCountSucc(result.getData());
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
     * The reply goes back with the status it was asked for, so it fills that state's list.
     */
    public void getLilyFixedStatusList(int pageIndex, int pageSize, String status) {
        // status is captured by the anonymous subscriber. A reply for status "1" is therefore
        // delivered with "1", even if another state's page was asked for meanwhile.
        mModel.getLilyFixedStatusList(pageIndex, pageSize, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<List<LilyFixedBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<List<LilyFixedBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<List<LilyFixedBean>> result) {
                        mRootView.hideLoading();
                        if ("200".equals(result.getCode())) {
                            // The whole BaseData is passed on, not just its list, so the view can
                            // read the rest of the reply.
                            mRootView.onLilyFixedStatusListSucc(result, status);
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

    public void cancelWaiting(String machineId, String payPass) {
        // Shown before the request starts. It is cleared in onNext or onError, and again by each
        // follow-up count request after a successful cancel.
        mRootView.showLoading();
        mModel.cancelWaiting(machineId, payPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> result) {
                        // Cleared first so the indicator is gone whether the cancel succeeded or
                        // was refused.
                        mRootView.hideLoading();
                        if ("200".equals(result.getCode())) {
                            mRootView.onCancelWaitingSucc();
                            // The screen reloads the list only; the counts and totals change too.
                            getLilyFixedStatusCount();
                            // The two count requests run independently, so their replies may reach
                            // the view in either order.
                            getLilyFixedCount();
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
}

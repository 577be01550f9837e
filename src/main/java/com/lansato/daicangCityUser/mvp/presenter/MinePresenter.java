/*
 * Drives the mine tab with six independent requests that fetch or change the user's profile,
 * rewards, real-name state and profit. Each request forwards the model's reply to a matching view
 * callback. Every call uses the same chain: the work runs on an IO thread, the result arrives on
 * the main thread, the subscription is disposed with the view's lifecycle, and errors go to the
 * injected RxErrorHandler. The calls share no state and need no fixed order. Only
 * getUserAwardMoney shows a loading indicator, and it hides it on both success and failure.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.MineContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.RealNameData;
import com.lansato.daicangCityUser.mvp.model.entity.UserMessageData;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the mine tab (MineFragment). The BaseData replies reach the view whole; the view
 * checks their code.
 */
@FragmentScope
public class MinePresenter extends BasePresenter<MineContract.Model, MineContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber below. Failed requests reach it, and no view callback
     * is made for them.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MinePresenter(MineContract.Model model, MineContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, and then the injected references are released. A request
        // started after this would build its subscriber with a null error handler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /** Collects today's lily. */
    public void getEveryDayBaihe() {
        // The reply is passed on without a check, so a non-success code still reaches
        // initEveryDayBaihe and the view has to test it.
        mModel.getEveryDayBaihe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> baseData) {
                        mRootView.initEveryDayBaihe(baseData);
                    }
                });
    }

    /**
     * Unlike the other calls, this model call yields a UserMessageData directly rather than a
     * BaseData envelope, so the view gets no code to check.
     */
    public void getUserMessage() {
        mModel.getUserMessage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<UserMessageData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserMessageData>(mErrorHandler) {
                    @Override
                    public void onNext(UserMessageData userMessageData) {
                        mRootView.initUserData(userMessageData);
                    }
                });
    }

    /** The qinghe reward waiting to be claimed. */
    public void getUserAward() {
        // This call only reads the pending amount. Claiming it is a separate call,
        // getUserAwardMoney.
        mModel.getUserAward()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> baseData) {
                        mRootView.initUserAward(baseData);
                    }
                });
    }

    /** Claims the given qinghe reward amount. */
    public void getUserAwardMoney(double money) {
        // The indicator is shown before subscribing, so it stays visible for the whole request.
        // Both onNext and onError hide it.
        mRootView.showLoading();
        mModel.getUserAwardMoney(money)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> baseData) {
                        // The indicator is hidden before the reply is handed on, so it is gone
                        // whatever initUserAwardMoney does.
                        mRootView.hideLoading();
                        mRootView.initUserAwardMoney(baseData);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the RxErrorHandler report the failure. Without the
                        // hideLoading after it, a failed claim would leave the indicator on
                        // screen.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Fetches the real-name verification state inside a BaseData envelope and passes the envelope
     * to initUserRealType unchanged.
     */
    public void getUserRealType() {
        mModel.getUserRealType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<RealNameData>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<RealNameData>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<RealNameData> baseData) {
                        mRootView.initUserRealType(baseData);
                    }
                });
    }

    /**
     * Fetches the user's profit as a string inside BaseData and hands the whole envelope to
     * initFindUserProfit.
     */
    public void findUserProfit() {
        mModel.findUserProfit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> baseData) {
                        mRootView.initFindUserProfit(baseData);
                    }
                });
    }
}

/*
 * Backs a fragment that lists the tradable items, buys one with a payment password and reads the
 * user's real-name status. Each method runs its model call on the io scheduler, observes on the
 * main thread, binds to the view's lifecycle and sends errors to the injected RxErrorHandler. The
 * list and the purchase reach the view only on a "200" response code, and both show loading and
 * clear it on any response or error. The real-name result is passed on unchecked and without
 * loading.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.TradingLilyContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.RealNameData;
import com.lansato.daicangCityUser.mvp.model.entity.TradingLilyBean;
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

@FragmentScope
public class TradingLilyPresenter extends BasePresenter<TradingLilyContract.Model, TradingLilyContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Dagger injects the model and view; the base class stores them as mModel and mRootView.
     */
    @Inject
    public TradingLilyPresenter(TradingLilyContract.Model model, TradingLilyContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Loading is shown before the request and cleared in both onNext and onError.
     */
    public void getAllTradingLily(){
        mRootView.showLoading();
        mModel.getAllTradingLily()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<TradingLilyBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<TradingLilyBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<TradingLilyBean> s) {
                        // A null response or any code other than "200" skips the view callback, so
                        // the view keeps its previous data.
                        if (s!=null&&"200".equals(s.getCode())){
                            // Unlike the other callbacks here, the view gets only the unwrapped
                            // data, not the BaseData with its code.
                            mRootView.onAllTradingLilyResult(s.getData());
                        }
                        // Outside the check so the loading state ends for every response.
                        mRootView.hideLoading();
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     *
     * @param payPass ：支付密码
     */
    public void buyTradingLily(String machineType,String payPass){
        // The machine type and payment password go to the model unchanged. Success is reported
        // only on a "200" code, with no payload.
        mRootView.showLoading();
        mModel.buyTradingLily(machineType,payPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> s) {
                        if (s!=null&&"200".equals(s.getCode())){
                            mRootView.onBuyTradingLilyResult();
                        }
                        // Runs for rejected purchases too, so loading never stays on after a
                        // response.
                        mRootView.hideLoading();
                    }
                    @Override
                    public void onError(Throwable t) {
                        // mErrorHandler handles the failure first, then loading is cleared.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });

    }

    /**
     * Same unchecked pass-through of the real-name BaseData as in the other presenters, with no
     * loading state.
     */
    public void getUserRealType(){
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
}

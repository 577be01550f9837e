/*
 * Confirms one trade. tradingAffirm sends the trade id and payment password through the model on
 * the io scheduler and observes on the main thread, bound to the view's lifecycle. The view gets
 * onTradingAffirmSucc only when the response code is "200". A loading state is shown for the
 * request and hidden after any response or error.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.TradingHallAffirmContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class TradingHallAffirmPresenter extends BasePresenter<TradingHallAffirmContract.Model, TradingHallAffirmContract.View> {
    /**
     * Errors from tradingAffirm go to this handler; onDestroy sets it to null after the base
     * teardown.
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
    public TradingHallAffirmPresenter(TradingHallAffirmContract.Model model, TradingHallAffirmContract.View rootView) {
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
     * If the code is not "200" the view gets only hideLoading. Showing a failure message is left
     * to the shared error handler or the view.
     */
    public void tradingAffirm(String tradeId,String payPass){
        mRootView.showLoading();
        mModel.tradingAffirm(tradeId,payPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(final BaseData<String> result) {
                        // The null check comes before getCode, and the constant-first equals also
                        // tolerates a null code.
                        if (result!=null&&"200".equals(result.getCode())){
                            mRootView.onTradingAffirmSucc();
                        }
                        // Runs whatever the code, so a rejected confirmation still ends the
                        // loading state.
                        mRootView.hideLoading();
                    }
                    @Override
                    public void onError(Throwable t) {
                        // Error handling through mErrorHandler happens before loading is cleared.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }
}

/*
 * Backs a fragment that lists trading records, submits trades and reads the user's real-name
 * status. Each method runs its model call on the io scheduler, observes on the main thread, binds
 * to the view's lifecycle and sends errors to the injected RxErrorHandler. The record list and
 * trade success reach the view only when the response code equals "200"; the real-name result is
 * passed on unchecked. Only trading shows a loading state, and it clears that state on any
 * response or error.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.lansato.daicangCityUser.mvp.contract.TardingContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.RealNameData;
import com.lansato.daicangCityUser.mvp.model.entity.TradingRecordBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Fragment scope gives one instance per fragment component.
 */
@FragmentScope
public class TardingPresenter extends BasePresenter<TardingContract.Model, TardingContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public TardingPresenter(TardingContract.Model model, TardingContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; no request should start once this has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * No loading state is shown. A null or non-"200" response is dropped without calling the view,
     * so the view keeps its previous list.
     */
    public void getTradingRecordList() {
        mModel.getTradingRecordList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<List<TradingRecordBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<List<TradingRecordBean>> s) {
                        // With the constant on the left of equals, a null code yields false
                        // instead of throwing.
                        if (s!=null&&"200".equals(s.getCode())){
                            mRootView.onTradingRecordSucc(s);
                        }
                    }
                });
    }

    /**
     * Trade type, amount, price and payment password are all forwarded as strings. The view hears
     * only of success, but loading is cleared for every response.
     */
    public void trading(String tradeType, String tradeNum, String tradePrice, String payPass) {
        mRootView.showLoading();
        mModel.trading(tradeType, tradeNum, tradePrice, payPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> s) {
                        Log.e("devlog111", "onError: "+s.toString() );
                        if (s!=null&&"200".equals(s.getCode())){
                            mRootView.onTradingSucc();
                        }
                        // Kept outside the code check so the loading state ends even when the
                        // server rejects the trade.
                        mRootView.hideLoading();

                    }
                    @Override
                    public void onError(Throwable t) {
                        // Shared error handling runs first, then the throwable is logged, then
                        // loading is cleared.
                        super.onError(t);
                        Log.e("devlog222", "onError: "+t.toString() );
                        Log.e("devlog333", "onError: "+t.getMessage() );
                        mRootView.hideLoading();
                    }

                });
    }

    /**
     * The whole BaseData, code included, goes to the view, which decides how to treat the
     * real-name status.
     */
    public void getUserRealType(){
        mModel.getUserRealType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<RealNameData>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<RealNameData> baseData) {
                        mRootView.initUserRealType(baseData);
                    }
                });
    }
}

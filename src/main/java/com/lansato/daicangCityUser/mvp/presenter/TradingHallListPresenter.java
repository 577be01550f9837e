/*
 * Loads a page of the trading hall and reads the user's real-name status. getTradingHallList shows
 * loading, fetches a filtered page through the model on the io scheduler, and passes the response
 * on only when its code is "200". It hides loading on any response or error. getUserRealType
 * passes its response on unchecked and shows no loading. Both chains observe on the main thread,
 * bind to the view's lifecycle and send errors to the injected RxErrorHandler.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.TradingHallListContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.RealNameData;
import com.lansato.daicangCityUser.mvp.model.entity.TradingHallBean;
import com.jess.arms.di.scope.ActivityScope;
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

@ActivityScope
public class TradingHallListPresenter extends BasePresenter<TradingHallListContract.Model, TradingHallListContract.View>{
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Dagger supplies the model and view, which the base class exposes as mModel and mRootView.
     */
    @Inject
    public TradingHallListPresenter(TradingHallListContract.Model model, TradingHallListContract.View rootView) {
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
     * Trade type and level filter the list. The page index and size are ints forwarded unchanged,
     * and the presenter keeps no paging state, so the view must track which page it asked for, for
     * example page 2 with size 10.
     */
    public void getTradingHallList(String tradeType,String level,int pageIndex,int pageSize){
        mRootView.showLoading();
        mModel.getTradingHallList(tradeType,level,pageIndex,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<List<TradingHallBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<List<TradingHallBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<List<TradingHallBean>> s) {
                        // A null or non-"200" response delivers nothing, so the view keeps its
                        // current list and only loses the loading state.
                        if (s!=null&&"200".equals(s.getCode())){
                            mRootView.onTradingHallList(s);
                        }
                        // Outside the check so loading always ends once a response arrives.
                        mRootView.hideLoading();
                    }
                    @Override
                    public void onError(Throwable t) {
                        // Shared error handling runs first, then the loading state is cleared.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * The BaseData goes to the view unchecked, so the view reads the code and the real-name data
     * itself.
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

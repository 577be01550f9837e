/*
 * Presenter that loads one page of mall goods for a list screen. The view builds a parameter map,
 * the model turns it into a request, and the resulting list goes back through initProduceList. The
 * network work runs on the io scheduler and the result is delivered on the main thread. Failures
 * go to the shared RxErrorHandler, and the view gets no callback for them.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lansato.daicangCityUser.mvp.contract.ProduceActListContract;
import com.lansato.daicangCityUser.mvp.model.entity.ProduceDetail;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ProduceActListPresenter extends BasePresenter<ProduceActListContract.Model, ProduceActListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ProduceActListPresenter(ProduceActListContract.Model model, ProduceActListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base cleanup runs before the injected helpers are dropped, so nothing here is used after
     * it has been cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /** One page of mall goods filtered and sorted as params say (goods/get-mall-page). */
    public void getProduceDetails(Map<String, Object> params) {
        // Params are forwarded unchanged. An empty list still reaches initProduceList, so the view
        // decides how an empty page looks, and the subscription ends with the view's lifecycle.
        mModel.getProduceDetails(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<ProduceDetail>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ProduceDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ProduceDetail> list) {
                        mRootView.initProduceList(list);
                    }
                });
    }
}

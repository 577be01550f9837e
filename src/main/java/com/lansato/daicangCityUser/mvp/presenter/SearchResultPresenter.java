/*
 * Runs the goods search for the search-result screen. The view builds a parameter map, the model
 * sends it as the search request, and the matching list comes back through initSearchList. Work
 * runs on the io scheduler and the result is delivered on the main thread. Failures are left to
 * the shared RxErrorHandler, and the view gets no callback for them.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lansato.daicangCityUser.mvp.contract.SearchResultContract;
import com.lansato.daicangCityUser.mvp.model.entity.SearchDetail;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SearchResultPresenter extends BasePresenter<SearchResultContract.Model, SearchResultContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SearchResultPresenter(SearchResultContract.Model model, SearchResultContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base cleanup runs first, and then the injected helpers are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /** One page of goods whose name matches params' goodName. */
    public void getSearchList(Map<String, Object> params) {
        // Params are forwarded unchanged. An empty result still reaches initSearchList, and the
        // subscription ends with the view's lifecycle.
        mModel.getSearchResult(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<SearchDetail>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<SearchDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(List<SearchDetail> list) {
                        mRootView.initSearchList(list);
                    }
                });
    }
}

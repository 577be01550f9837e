/*
 * Loads the hot search terms for the search screen. getHotList takes no arguments, runs the
 * request on an I/O thread and gives the list to the view on the main thread. A stream error
 * reaches only the shared RxErrorHandler. The request is bound to the view's lifecycle, and
 * onDestroy drops the injected fields.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lansato.daicangCityUser.mvp.contract.HotSearchContract;
import com.lansato.daicangCityUser.mvp.model.entity.HotSearchData;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class HotSearchPresenter extends BasePresenter<HotSearchContract.Model, HotSearchContract.View> {
    /**
     * Set by field injection once the constructor has run; onDestroy clears it with the other
     * three.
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
    public HotSearchPresenter(HotSearchContract.Model model, HotSearchContract.View rootView) {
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

    /** Hot search terms (modular/search/list-search) for the tag list. */
    public void getHotList() {
        // No loading indicator is involved. An empty list reaches initHotSearchList as it is, and
        // on an error the view gets no call at all.
        mModel.getHotList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<HotSearchData>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<HotSearchData>>(mErrorHandler) {
                    @Override
                    public void onNext(List<HotSearchData> list) {
                        mRootView.initHotSearchList(list);
                    }
                });
    }
}

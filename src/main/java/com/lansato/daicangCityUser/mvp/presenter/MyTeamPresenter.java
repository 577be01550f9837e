/*
 * Loads a page of the user's team members at one level and hands the MyTeamData result to
 * initMyTeamList. The request runs on an IO thread and reports on the main thread. It ends with
 * the view's lifecycle and sends failures to the injected RxErrorHandler.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.MyTeamContract;
import com.lansato.daicangCityUser.mvp.model.entity.MyTeamData;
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

/**
 * Loads one page of the user's team. The type picks the team level ("1" the users the user
 * recommended, "2" the users those recommended).
 */
@ActivityScope
public class MyTeamPresenter extends BasePresenter<MyTeamContract.Model, MyTeamContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MyTeamPresenter(MyTeamContract.Model model, MyTeamContract.View rootView) {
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
     * The paging values are ints here. They go to the model's getPlatformCallList as given, with
     * the type choosing the level. No paging state is kept, so the caller moves pageIndex forward
     * itself. On failure initMyTeamList is not called.
     */
    public void getMyTeamList(int pageIndex, int pageSize, String type) {
        mModel.getPlatformCallList(pageIndex, pageSize, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<MyTeamData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MyTeamData>(mErrorHandler) {
                    @Override
                    public void onNext(MyTeamData data) {
                        mRootView.initMyTeamList(data);
                    }
                });
    }
}

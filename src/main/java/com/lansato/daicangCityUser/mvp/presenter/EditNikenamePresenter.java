/*
 * Sends a new nickname and passes the server's reply to the view. The request runs on an IO thread
 * and the reply comes back on the main thread. The subscription is tied to the view's lifecycle,
 * so it ends with the screen.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.EditNikenameContract;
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

/**
 * Saves the new nickname; the whole reply goes to the view, which checks its code.
 */
@ActivityScope
public class EditNikenamePresenter extends BasePresenter<EditNikenameContract.Model, EditNikenameContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public EditNikenamePresenter(EditNikenameContract.Model model, EditNikenameContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs first, then the injected helpers are nulled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * userName goes to the model unchanged, with no empty or length check here and no loading
     * indicator. A failed request is reported only by the error handler, and initEditResult is not
     * called.
     */
    public void editUserNick(String userName) {
        mModel.editUserNick(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> data) {
                        mRootView.initEditResult(data);
                    }
                });
    }
}

/*
 * Presenter for the account-safety screen. It holds the framework's injected helpers and releases
 * them when the screen is destroyed.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.AccountSafeContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The account-safety screen only opens other screens, so no request is made here.
 */
@ActivityScope
public class AccountSafePresenter extends BasePresenter<AccountSafeContract.Model, AccountSafeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AccountSafePresenter(AccountSafeContract.Model model, AccountSafeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the injected references after super.onDestroy() means a leftover reference to
        // this presenter no longer keeps the Application, AppManager or ImageLoader reachable.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

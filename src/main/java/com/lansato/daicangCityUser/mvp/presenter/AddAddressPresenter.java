/*
 * Sends the address form to the model on an I/O thread and returns the server's text reply to the
 * view on the main thread. addAddress reports through initAddressResult and editAddress through
 * initEidtAddressResult. Failures go to the injected RxErrorHandler.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import com.lansato.daicangCityUser.mvp.contract.AddAddressContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The address form's requests: add a new address or save an edited one.
 */
@ActivityScope
public class AddAddressPresenter extends BasePresenter<AddAddressContract.Model, AddAddressContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public AddAddressPresenter(AddAddressContract.Model model, AddAddressContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * map is handed to the model unchanged; this presenter does not check which fields it holds.
     */
    public void addAddress(Map<String, Object> map) {
        // Runs on Schedulers.io() and delivers on the main thread. bindToLifecycle ends the
        // subscription when the view goes away, so onNext does not touch a dead view.
        mModel.addAddress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<String>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    // Only successful replies reach this; ErrorHandleSubscriber sends errors to
                    // mErrorHandler, so the view gets no callback on failure.
                    @Override
                    public void onNext(String value) {
                        mRootView.initAddressResult(value);
                    }
                });
    }

    public void editAddress(Map<String, Object> map) {
        // Same threading and lifecycle chain as addAddress; only the model call and the view
        // callback differ.
        mModel.editAddress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<String>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String value) {
                        mRootView.initEidtAddressResult(value);
                    }
                });
    }
}

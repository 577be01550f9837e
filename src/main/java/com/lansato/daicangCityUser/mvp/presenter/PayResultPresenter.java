/*
 * Presenter for the payment result screen that only passes the injected model and view to the base
 * presenter and adds no fields, requests or cleanup of its own.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import com.lansato.daicangCityUser.mvp.contract.PayResultContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * The payment result screen makes no requests (PayResultContract declares none).
 */
@ActivityScope
public class PayResultPresenter extends BasePresenter<PayResultContract.Model, PayResultContract.View> {

    @Inject
    public PayResultPresenter(PayResultContract.Model model, PayResultContract.View rootView) {
        super(model, rootView);
    }
}

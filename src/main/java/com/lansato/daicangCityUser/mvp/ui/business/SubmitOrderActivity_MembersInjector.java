/*
 * Dagger members injector for SubmitOrderActivity: each injection takes a new presenter from the
 * provider and stores it through the base activity's presenter setter.
 */
package com.lansato.daicangCityUser.mvp.ui.business;

import com.lansato.daicangCityUser.mvp.presenter.SubmitOrderPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitOrderActivity_MembersInjector
        implements MembersInjector<SubmitOrderActivity> {
    private final Provider<SubmitOrderPresenter> mPresenterProvider;

    public SubmitOrderActivity_MembersInjector(
            Provider<SubmitOrderPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SubmitOrderActivity> create(
            Provider<SubmitOrderPresenter> mPresenterProvider) {
        return new SubmitOrderActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SubmitOrderActivity instance) {
        // Delegates to BaseActivity's injector because mPresenter is declared on the base class.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}

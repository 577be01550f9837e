/*
 * Supplies an AfterSalesProcessActivity with its presenter. create wraps a Provider of
 * AfterSalesProcessPresenter, and each injectMembers call takes one presenter from it and passes
 * it to BaseActivity_MembersInjector.injectMPresenter, which sets it on the activity.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import com.lansato.daicangCityUser.mvp.presenter.AfterSalesProcessPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AfterSalesProcessActivity_MembersInjector implements MembersInjector<AfterSalesProcessActivity> {
    private final Provider<AfterSalesProcessPresenter> mPresenterProvider;

    public AfterSalesProcessActivity_MembersInjector(Provider<AfterSalesProcessPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AfterSalesProcessActivity> create(Provider<AfterSalesProcessPresenter> mPresenterProvider) {
        return new AfterSalesProcessActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AfterSalesProcessActivity instance) {
        // Calls get on every injection, so presenter reuse depends on how the provider is scoped.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}

/*
 * Puts a presenter into an AccountSafeActivity. create wraps a Provider of AccountSafePresenter,
 * and each injectMembers call takes one presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which stores it on the activity.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import com.lansato.daicangCityUser.mvp.presenter.AccountSafePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSafeActivity_MembersInjector implements MembersInjector<AccountSafeActivity> {
    private final Provider<AccountSafePresenter> mPresenterProvider;

    public AccountSafeActivity_MembersInjector(Provider<AccountSafePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AccountSafeActivity> create(Provider<AccountSafePresenter> mPresenterProvider) {
        return new AccountSafeActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AccountSafeActivity instance) {
        // get is called on every injection, so whether activities share one presenter depends on
        // the provider's scope, not on this class.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}

/*
 * Hands an AddAddressPresenter to an AddAddressActivity. The Provider given to create is kept, and
 * on every injectMembers call a presenter is taken from it and stored on the activity through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import com.lansato.daicangCityUser.mvp.presenter.AddAddressPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAddressActivity_MembersInjector implements MembersInjector<AddAddressActivity> {
    private final Provider<AddAddressPresenter> mPresenterProvider;

    public AddAddressActivity_MembersInjector(Provider<AddAddressPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AddAddressActivity> create(Provider<AddAddressPresenter> mPresenterProvider) {
        return new AddAddressActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AddAddressActivity instance) {
        // A new get call is made for each injected activity; the provider decides whether that
        // returns a fresh presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}

/*
 * Injects an AddressListPresenter into an AddressListActivity. create keeps the given Provider,
 * and injectMembers takes a presenter from it each time and stores it through
 * BaseActivity_MembersInjector.injectMPresenter, the base class's presenter setter.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import com.lansato.daicangCityUser.mvp.presenter.AddressListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressListActivity_MembersInjector implements MembersInjector<AddressListActivity> {
    private final Provider<AddressListPresenter> mPresenterProvider;

    public AddressListActivity_MembersInjector(Provider<AddressListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AddressListActivity> create(Provider<AddressListPresenter> mPresenterProvider) {
        return new AddressListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AddressListActivity instance) {
        // The presenter comes from a new get call per injection; sharing between activities
        // depends on the provider.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}

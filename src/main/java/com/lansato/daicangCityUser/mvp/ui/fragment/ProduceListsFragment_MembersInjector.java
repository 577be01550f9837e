/*
 * Dagger members injector for ProduceListsFragment. It keeps the presenter provider given at
 * construction. On each injectMembers call it takes one presenter and passes it to
 * BaseFragment_MembersInjector, which fills the fragment's mPresenter.
 */
package com.lansato.daicangCityUser.mvp.ui.fragment;

import com.lansato.daicangCityUser.mvp.presenter.ProduceListsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProduceListsFragment_MembersInjector implements MembersInjector<ProduceListsFragment> {
    private final Provider<ProduceListsPresenter> mPresenterProvider;

    public ProduceListsFragment_MembersInjector(Provider<ProduceListsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ProduceListsFragment> create(Provider<ProduceListsPresenter> mPresenterProvider) {
        return new ProduceListsFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ProduceListsFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}

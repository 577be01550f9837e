/*
 * Dagger members injector for ShopProduceFragment: for each injection it takes a new value from
 * the presenter provider and stores it through the base fragment's presenter setter.
 */
package com.lansato.daicangCityUser.mvp.ui.business;

import com.lansato.daicangCityUser.mvp.presenter.ShopProducePresenter;
import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopProduceFragment_MembersInjector
        implements MembersInjector<ShopProduceFragment> {
    private final Provider<ShopProducePresenter> mPresenterProvider;

    public ShopProduceFragment_MembersInjector(
            Provider<ShopProducePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ShopProduceFragment> create(
            Provider<ShopProducePresenter> mPresenterProvider) {
        return new ShopProduceFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ShopProduceFragment instance) {
        // Reuses the BaseFragment injector's static setter because the presenter field is declared
        // on the base class.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}

/*
 * Fills the presenter of a ShoppingCarActivity: injectMembers asks the stored Provider for a
 * ShoppingCarPresenter and passes it to the BaseActivity helper that sets mPresenter. The
 * constructor and create both just keep the provider for later calls.
 */
package com.lansato.daicangCityUser.mvp.ui.home;

import com.lansato.daicangCityUser.mvp.presenter.ShoppingCarPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingCarActivity_MembersInjector implements MembersInjector<ShoppingCarActivity> {
  private final Provider<ShoppingCarPresenter> mPresenterProvider;

  public ShoppingCarActivity_MembersInjector(Provider<ShoppingCarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShoppingCarActivity> create(
      Provider<ShoppingCarPresenter> mPresenterProvider) {
    return new ShoppingCarActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShoppingCarActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

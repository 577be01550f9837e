/*
 * Fills a ShopListActivity's presenter. A Provider is stored at construction, and each
 * injectMembers call takes a presenter from it and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.lansato.daicangCityUser.mvp.ui.business;

import com.lansato.daicangCityUser.mvp.presenter.ShopListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess;unused")
public final class ShopListActivity_MembersInjector
    implements MembersInjector<ShopListActivity> {

  private final Provider<ShopListPresenter> mPresenterProvider;

  public ShopListActivity_MembersInjector(Provider<ShopListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopListActivity> create(
      Provider<ShopListPresenter> mPresenterProvider) {
    return new ShopListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopListActivity instance) {
    // Asks the Provider for a presenter on every injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Fills the presenter of a StoreDetailActivity: injectMembers asks the stored Provider for a
 * StoreDetailPresenter and passes it to the BaseActivity helper that sets mPresenter. The
 * constructor and create both just keep the provider for later calls.
 */
package com.lansato.daicangCityUser.mvp.ui.home;

import com.lansato.daicangCityUser.mvp.presenter.StoreDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreDetailActivity_MembersInjector implements MembersInjector<StoreDetailActivity> {
  private final Provider<StoreDetailPresenter> mPresenterProvider;

  public StoreDetailActivity_MembersInjector(Provider<StoreDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreDetailActivity> create(
      Provider<StoreDetailPresenter> mPresenterProvider) {
    return new StoreDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

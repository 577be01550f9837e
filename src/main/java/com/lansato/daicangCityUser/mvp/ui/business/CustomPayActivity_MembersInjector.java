/*
 * Gives a CustomPayActivity its presenter: the Provider passed in at creation supplies a
 * CustomPayPresenter each time injectMembers runs. That presenter is set through BaseActivity's
 * injector.
 */
package com.lansato.daicangCityUser.mvp.ui.business;

import com.lansato.daicangCityUser.mvp.presenter.CustomPayPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomPayActivity_MembersInjector implements MembersInjector<CustomPayActivity> {
  private final Provider<CustomPayPresenter> mPresenterProvider;

  public CustomPayActivity_MembersInjector(Provider<CustomPayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomPayActivity> create(
      Provider<CustomPayPresenter> mPresenterProvider) {
    return new CustomPayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomPayActivity instance) {
    // Calls get on the Provider for each injected activity, so scoping decides whether instances
    // are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

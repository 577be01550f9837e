/*
 * Dagger member injector for SubmitOrdersActivity: it holds a presenter provider and, when asked
 * to inject an activity, takes a presenter from it and hands it to BaseActivity's injector.
 */
package com.lansato.daicangCityUser.mvp.ui.home;

import com.lansato.daicangCityUser.mvp.presenter.SubmitOrdersPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitOrdersActivity_MembersInjector implements MembersInjector<SubmitOrdersActivity> {
  private final Provider<SubmitOrdersPresenter> mPresenterProvider;

  public SubmitOrdersActivity_MembersInjector(
      Provider<SubmitOrdersPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubmitOrdersActivity> create(
      Provider<SubmitOrdersPresenter> mPresenterProvider) {
    return new SubmitOrdersActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubmitOrdersActivity instance) {
    // A new presenter is requested from the provider on each call; whether it is shared depends on
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Supplies PromoteActivity's presenter: injectMembers takes one presenter from the provider and
 * hands it to the base activity's presenter setter.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import com.lansato.daicangCityUser.mvp.presenter.PromotePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoteActivity_MembersInjector implements MembersInjector<PromoteActivity> {
  private final Provider<PromotePresenter> mPresenterProvider;

  public PromoteActivity_MembersInjector(Provider<PromotePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PromoteActivity> create(
      Provider<PromotePresenter> mPresenterProvider) {
    return new PromoteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PromoteActivity instance) {
    // Each call asks the provider again, so the binding's scope decides whether the activity gets
    // a shared presenter or a fresh one.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Supplies SubmitOrderCarActivity with its presenter. injectMembers takes a presenter from the
 * provider and stores it in the activity's mPresenter through BaseActivity_MembersInjector. This
 * has to happen before initData calls mPresenter.
 */
package com.lansato.daicangCityUser.mvp.ui.home;

import com.lansato.daicangCityUser.mvp.presenter.SubmitOrderCarPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitOrderCarActivity_MembersInjector implements MembersInjector<SubmitOrderCarActivity> {
  private final Provider<SubmitOrderCarPresenter> mPresenterProvider;

  public SubmitOrderCarActivity_MembersInjector(
      Provider<SubmitOrderCarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory equivalent of the constructor; both only keep the provider.
   */
  public static MembersInjector<SubmitOrderCarActivity> create(
      Provider<SubmitOrderCarPresenter> mPresenterProvider) {
    return new SubmitOrderCarActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubmitOrderCarActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Supplies BusinessDetailActivity with its presenter. On each injectMembers call, the provider
 * given to the constructor or to create is asked for a presenter, and the result is stored through
 * BaseActivity_MembersInjector.injectMPresenter. Its only state is that provider.
 */
package com.lansato.daicangCityUser.mvp.ui.business;

import com.lansato.daicangCityUser.mvp.presenter.BusinessDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessDetailActivity_MembersInjector implements MembersInjector<BusinessDetailActivity> {
  private final Provider<BusinessDetailPresenter> mPresenterProvider;

  public BusinessDetailActivity_MembersInjector(
      Provider<BusinessDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BusinessDetailActivity> create(
      Provider<BusinessDetailPresenter> mPresenterProvider) {
    return new BusinessDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BusinessDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

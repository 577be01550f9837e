/*
 * Gives ReviewDetailActivity its presenter during injection. The provider captured at construction
 * supplies one presenter per injectMembers call, and the base activity's injector sets it.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import com.lansato.daicangCityUser.mvp.presenter.ReviewDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewDetailActivity_MembersInjector implements MembersInjector<ReviewDetailActivity> {
  private final Provider<ReviewDetailPresenter> mPresenterProvider;

  public ReviewDetailActivity_MembersInjector(Provider<ReviewDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReviewDetailActivity> create(
      Provider<ReviewDetailPresenter> mPresenterProvider) {
    return new ReviewDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReviewDetailActivity instance) {
    // The provider is asked on every call, so its binding scope decides whether presenters are
    // shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Dagger members injector for GrowthDetailActivity: each injectMembers call gets a
 * GrowthDetailPresenter from the stored provider and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.lansato.daicangCityUser.mvp.ui.forum;

import com.lansato.daicangCityUser.mvp.presenter.GrowthDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrowthDetailActivity_MembersInjector
    implements MembersInjector<GrowthDetailActivity> {
  private final Provider<GrowthDetailPresenter> mPresenterProvider;

  public GrowthDetailActivity_MembersInjector(Provider<GrowthDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GrowthDetailActivity> create(
      Provider<GrowthDetailPresenter> mPresenterProvider) {
    return new GrowthDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GrowthDetailActivity instance) {
    // The provider is queried per injection, so presenter sharing between activities follows the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Supplies PinTuanDetailActivity with its presenter. The provider given to create or to the
 * constructor is kept, and each injectMembers call takes one presenter from it and hands it, with
 * the activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.lansato.daicangCityUser.mvp.ui.activity;

import com.lansato.daicangCityUser.mvp.presenter.PinTuanDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinTuanDetailActivity_MembersInjector implements MembersInjector<PinTuanDetailActivity> {
  private final Provider<PinTuanDetailPresenter> mPresenterProvider;

  public PinTuanDetailActivity_MembersInjector(Provider<PinTuanDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PinTuanDetailActivity> create(
      Provider<PinTuanDetailPresenter> mPresenterProvider) {
    return new PinTuanDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PinTuanDetailActivity instance) {
    // get() runs on every call, so repeated injection asks the provider again.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Dagger members injector for the activity: it keeps a presenter provider and, on each
 * injectMembers call, draws a presenter from it and hands that to
 * BaseActivity_MembersInjector.injectMPresenter for this instance.
 */
package com.lansato.daicangCityUser.mvp.ui.mine.c2c;

import com.lansato.daicangCityUser.mvp.presenter.LilyFixedPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LilyFixedActivity_MembersInjector implements MembersInjector<LilyFixedActivity> {
  private final Provider<LilyFixedPresenter> mPresenterProvider;

  public LilyFixedActivity_MembersInjector(Provider<LilyFixedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LilyFixedActivity> create(
      Provider<LilyFixedPresenter> mPresenterProvider) {
    return new LilyFixedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LilyFixedActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

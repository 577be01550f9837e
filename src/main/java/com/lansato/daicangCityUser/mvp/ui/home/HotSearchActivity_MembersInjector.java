/*
 * Supplies a HotSearchActivity with its presenter. injectMembers takes one HotSearchPresenter from
 * the provider held since construction and hands it to the base activity injector, which sets the
 * mPresenter field. create is a static shorthand for the constructor.
 */
package com.lansato.daicangCityUser.mvp.ui.home;

import com.lansato.daicangCityUser.mvp.presenter.HotSearchPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotSearchActivity_MembersInjector implements MembersInjector<HotSearchActivity> {
  private final Provider<HotSearchPresenter> mPresenterProvider;

  public HotSearchActivity_MembersInjector(Provider<HotSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HotSearchActivity> create(
      Provider<HotSearchPresenter> mPresenterProvider) {
    return new HotSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HotSearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Dagger members injector for MainsActivity: on each injectMembers call it takes one
 * MainsPresenter from its provider and stores it in the activity's inherited mPresenter field
 * through BaseActivity's injector.
 */
package com.lansato.daicangCityUser.mvp.ui.activity;

import com.lansato.daicangCityUser.mvp.presenter.MainsPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainsActivity_MembersInjector implements MembersInjector<MainsActivity> {
  private final Provider<MainsPresenter> mPresenterProvider;

  public MainsActivity_MembersInjector(Provider<MainsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainsActivity> create(
      Provider<MainsPresenter> mPresenterProvider) {
    return new MainsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

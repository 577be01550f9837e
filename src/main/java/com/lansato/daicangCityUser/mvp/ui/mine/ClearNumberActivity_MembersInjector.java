/*
 * Injects ClearNumberActivity's presenter: it keeps a provider of ClearNumberPresenter, and each
 * injectMembers call takes one presenter from it and hands it to
 * BaseActivity_MembersInjector.injectMPresenter, which stores it on the activity. create is a
 * static factory that calls the constructor.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import com.lansato.daicangCityUser.mvp.presenter.ClearNumberPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClearNumberActivity_MembersInjector implements MembersInjector<ClearNumberActivity> {
  private final Provider<ClearNumberPresenter> mPresenterProvider;

  public ClearNumberActivity_MembersInjector(Provider<ClearNumberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClearNumberActivity> create(
      Provider<ClearNumberPresenter> mPresenterProvider) {
    return new ClearNumberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClearNumberActivity instance) {
    // get is called on every injection, so each injected activity receives whatever the provider
    // returns at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

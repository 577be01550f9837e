/*
 * Dagger members injector for MoreStoreCateActivity: it holds a provider of
 * MoreStoreCatePresenter, and every injectMembers call pulls one presenter from that provider and
 * writes it into the activity's presenter field using BaseActivity's injector.
 */
package com.lansato.daicangCityUser.mvp.ui.activity;

import com.lansato.daicangCityUser.mvp.presenter.MoreStoreCatePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreStoreCateActivity_MembersInjector
    implements MembersInjector<MoreStoreCateActivity> {
  private final Provider<MoreStoreCatePresenter> mPresenterProvider;

  public MoreStoreCateActivity_MembersInjector(
      Provider<MoreStoreCatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoreStoreCateActivity> create(
      Provider<MoreStoreCatePresenter> mPresenterProvider) {
    return new MoreStoreCateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoreStoreCateActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

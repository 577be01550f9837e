/*
 * Gives ScannerResultActivity its presenter. The stored provider is asked for one presenter on
 * each injectMembers call, and that instance goes with the activity to
 * BaseActivity_MembersInjector.injectMPresenter; create only wraps the constructor.
 */
package com.lansato.daicangCityUser.mvp.ui.activity;

import com.lansato.daicangCityUser.mvp.presenter.ScannerResultPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScannerResultActivity_MembersInjector implements MembersInjector<ScannerResultActivity> {
  private final Provider<ScannerResultPresenter> mPresenterProvider;

  public ScannerResultActivity_MembersInjector(
      Provider<ScannerResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScannerResultActivity> create(
      Provider<ScannerResultPresenter> mPresenterProvider) {
    return new ScannerResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScannerResultActivity instance) {
    // A fresh get() per call means each injection takes whatever instance the provider yields.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

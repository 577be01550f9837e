/*
 * Gives ForgectPwdActivity its presenter. On each injectMembers call, the provider passed in at
 * construction is asked for a ForgectPwdPresenter, and the result is written into the activity's
 * mPresenter field through BaseActivity_MembersInjector. Whether each call yields a new or a
 * shared presenter depends on the provider.
 */
package com.lansato.daicangCityUser.mvp.ui.activity;

import com.lansato.daicangCityUser.mvp.presenter.ForgectPwdPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForgectPwdActivity_MembersInjector implements MembersInjector<ForgectPwdActivity> {
  private final Provider<ForgectPwdPresenter> mPresenterProvider;

  public ForgectPwdActivity_MembersInjector(Provider<ForgectPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgectPwdActivity> create(
      Provider<ForgectPwdPresenter> mPresenterProvider) {
    return new ForgectPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgectPwdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

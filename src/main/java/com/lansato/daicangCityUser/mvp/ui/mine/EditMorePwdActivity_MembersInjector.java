/*
 * Supplies an EditMorePwdActivity with its presenter. On each injectMembers call it asks the
 * provider given at creation for an EditMorePwdPresenter and hands it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the activity's presenter field. create
 * is a static shortcut for the constructor.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import com.lansato.daicangCityUser.mvp.presenter.EditMorePwdPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditMorePwdActivity_MembersInjector implements MembersInjector<EditMorePwdActivity> {
  private final Provider<EditMorePwdPresenter> mPresenterProvider;

  public EditMorePwdActivity_MembersInjector(Provider<EditMorePwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditMorePwdActivity> create(
      Provider<EditMorePwdPresenter> mPresenterProvider) {
    return new EditMorePwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditMorePwdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

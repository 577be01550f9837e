/*
 * Injects EditLoginPwdActivity's presenter: it keeps a provider of EditLoginPwdPresenter, and each
 * injectMembers call takes one presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which stores it on the activity. create is a
 * static factory that calls the constructor.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import com.lansato.daicangCityUser.mvp.presenter.EditLoginPwdPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditLoginPwdActivity_MembersInjector implements MembersInjector<EditLoginPwdActivity> {
  private final Provider<EditLoginPwdPresenter> mPresenterProvider;

  public EditLoginPwdActivity_MembersInjector(Provider<EditLoginPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditLoginPwdActivity> create(
      Provider<EditLoginPwdPresenter> mPresenterProvider) {
    return new EditLoginPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditLoginPwdActivity instance) {
    // get is called on every injection, so each injected activity receives whatever the provider
    // returns at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

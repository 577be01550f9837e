/*
 * Injects ConsumerPhoneActivity's presenter: it keeps a provider of ConsumerPhonePresenter, and
 * each injectMembers call takes one presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which stores it on the activity. create is a
 * static factory that calls the constructor.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import com.lansato.daicangCityUser.mvp.presenter.ConsumerPhonePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsumerPhoneActivity_MembersInjector implements MembersInjector<ConsumerPhoneActivity> {
  private final Provider<ConsumerPhonePresenter> mPresenterProvider;

  public ConsumerPhoneActivity_MembersInjector(
      Provider<ConsumerPhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConsumerPhoneActivity> create(
      Provider<ConsumerPhonePresenter> mPresenterProvider) {
    return new ConsumerPhoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConsumerPhoneActivity instance) {
    // get is called on every injection, so each injected activity receives whatever the provider
    // returns at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

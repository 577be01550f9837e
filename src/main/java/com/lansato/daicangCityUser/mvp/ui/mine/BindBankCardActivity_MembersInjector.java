/*
 * Supplies a BindBankCardActivity with its presenter. The injector keeps a presenter provider, and
 * each injectMembers call takes one presenter from it and passes it to the base activity's
 * presenter injection; the static create method builds the same injector as the constructor.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import com.lansato.daicangCityUser.mvp.presenter.BindBankCardPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindBankCardActivity_MembersInjector implements MembersInjector<BindBankCardActivity> {
  private final Provider<BindBankCardPresenter> mPresenterProvider;

  public BindBankCardActivity_MembersInjector(Provider<BindBankCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindBankCardActivity> create(
      Provider<BindBankCardPresenter> mPresenterProvider) {
    return new BindBankCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindBankCardActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

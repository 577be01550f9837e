/*
 * Dagger members injector: on each injectMembers call it takes a presenter from the provider and
 * stores it in the activity's inherited mPresenter field through the base-class injector.
 */
package com.lansato.daicangCityUser.mvp.ui.home;

import com.lansato.daicangCityUser.mvp.presenter.ProduceDetailsPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProduceDetailsActivity_MembersInjector implements MembersInjector<ProduceDetailsActivity> {
  private final Provider<ProduceDetailsPresenter> mPresenterProvider;

  public ProduceDetailsActivity_MembersInjector(Provider<ProduceDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProduceDetailsActivity> create(
      Provider<ProduceDetailsPresenter> mPresenterProvider) {
    return new ProduceDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProduceDetailsActivity instance) {
    // get() is called once per injection. Whether it returns a fresh presenter or a shared one
    // depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Dagger members injector: on each injectMembers call it takes a presenter from the provider and
 * stores it in the activity's inherited mPresenter field through the base-class injector.
 */
package com.lansato.daicangCityUser.mvp.ui.home;

import com.lansato.daicangCityUser.mvp.presenter.ProduceActListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProduceActListActivity_MembersInjector implements MembersInjector<ProduceActListActivity> {
  private final Provider<ProduceActListPresenter> mPresenterProvider;

  public ProduceActListActivity_MembersInjector(Provider<ProduceActListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProduceActListActivity> create(
      Provider<ProduceActListPresenter> mPresenterProvider) {
    return new ProduceActListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProduceActListActivity instance) {
    // get() is called once per injection. Whether it returns a fresh presenter or a shared one
    // depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

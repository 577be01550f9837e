/*
 * Dagger members injector for ProduceListActivity: it holds a provider of ProduceListPresenter
 * and, each time injectMembers runs, takes one presenter from that provider and hands it to
 * BaseActivity's injector, which sets the activity's presenter. create is a static factory
 * equivalent to the constructor.
 */
package com.lansato.daicangCityUser.mvp.ui.home;

import com.lansato.daicangCityUser.mvp.presenter.ProduceListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProduceListActivity_MembersInjector implements MembersInjector<ProduceListActivity> {
  private final Provider<ProduceListPresenter> mPresenterProvider;

  public ProduceListActivity_MembersInjector(Provider<ProduceListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProduceListActivity> create(
      Provider<ProduceListPresenter> mPresenterProvider) {
    return new ProduceListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProduceListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

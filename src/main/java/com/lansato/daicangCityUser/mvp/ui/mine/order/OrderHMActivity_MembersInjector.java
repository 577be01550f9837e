/*
 * Gives an OrderHMActivity its presenter. Each injectMembers call asks the held provider for an
 * OrderHMPresenter and passes it to the base activity's presenter setter, so the inherited
 * presenter field is filled from the same provider every time.
 */
package com.lansato.daicangCityUser.mvp.ui.mine.order;

import com.lansato.daicangCityUser.mvp.presenter.OrderHMPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderHMActivity_MembersInjector implements MembersInjector<OrderHMActivity> {
  private final Provider<OrderHMPresenter> mPresenterProvider;

  public OrderHMActivity_MembersInjector(Provider<OrderHMPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderHMActivity> create(
      Provider<OrderHMPresenter> mPresenterProvider) {
    return new OrderHMActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderHMActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

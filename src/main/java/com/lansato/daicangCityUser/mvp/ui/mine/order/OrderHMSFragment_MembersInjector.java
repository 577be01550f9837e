/*
 * Gives an OrderHMSFragment its presenter. On each injectMembers call it gets an OrderHMSPresenter
 * from the held provider and passes it to the base fragment's presenter setter, which fills the
 * mPresenter that the fragment's list loading and button actions depend on.
 */
package com.lansato.daicangCityUser.mvp.ui.mine.order;

import com.lansato.daicangCityUser.mvp.presenter.OrderHMSPresenter;
import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderHMSFragment_MembersInjector implements MembersInjector<OrderHMSFragment> {
  private final Provider<OrderHMSPresenter> mPresenterProvider;

  public OrderHMSFragment_MembersInjector(Provider<OrderHMSPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderHMSFragment> create(
      Provider<OrderHMSPresenter> mPresenterProvider) {
    return new OrderHMSFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderHMSFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

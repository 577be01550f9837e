/*
 * Dagger MembersInjector for OrderCirclesFragment: it keeps the presenter Provider given to its
 * constructor or to create, and injectMembers takes one presenter from that provider and sets it
 * on the fragment through BaseFragment_MembersInjector.injectMPresenter.
 */
package com.lansato.daicangCityUser.mvp.ui.mine.order;

import com.lansato.daicangCityUser.mvp.presenter.OrderCirclesPresenter;
import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderCirclesFragment_MembersInjector implements MembersInjector<OrderCirclesFragment> {
  private final Provider<OrderCirclesPresenter> mPresenterProvider;

  public OrderCirclesFragment_MembersInjector(Provider<OrderCirclesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderCirclesFragment> create(
      Provider<OrderCirclesPresenter> mPresenterProvider) {
    return new OrderCirclesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderCirclesFragment instance) {
    // get is called once for each injection; whether that yields a new or a shared presenter
    // depends on how the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

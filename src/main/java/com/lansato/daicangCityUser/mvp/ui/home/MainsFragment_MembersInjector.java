/*
 * Sets the presenter of a MainsFragment by pulling a MainsPresenter from the provider stored at
 * construction and passing it to the base fragment injector on each injectMembers call. create
 * wraps the constructor.
 */
package com.lansato.daicangCityUser.mvp.ui.home;

import com.lansato.daicangCityUser.mvp.presenter.MainsPresenter;
import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainsFragment_MembersInjector implements MembersInjector<MainsFragment> {
  private final Provider<MainsPresenter> mPresenterProvider;

  public MainsFragment_MembersInjector(Provider<MainsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainsFragment> create(
      Provider<MainsPresenter> mPresenterProvider) {
    return new MainsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

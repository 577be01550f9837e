/*
 * Fills the presenter field of a HomeOtherFragment by taking a HomeOtherPresenter from the stored
 * provider and passing it to the base fragment's injector. The provider is asked once per
 * injectMembers call, so whether each call yields a fresh presenter depends on how that provider
 * was bound.
 */
package com.lansato.daicangCityUser.mvp.ui.home;

import com.lansato.daicangCityUser.mvp.presenter.HomeOtherPresenter;
import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeOtherFragment_MembersInjector implements MembersInjector<HomeOtherFragment> {
  private final Provider<HomeOtherPresenter> mPresenterProvider;

  public HomeOtherFragment_MembersInjector(Provider<HomeOtherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeOtherFragment> create(
      Provider<HomeOtherPresenter> mPresenterProvider) {
    return new HomeOtherFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeOtherFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

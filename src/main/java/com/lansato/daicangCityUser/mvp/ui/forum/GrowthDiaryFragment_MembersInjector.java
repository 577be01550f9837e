/*
 * Dagger members injector for GrowthDiaryFragment: it keeps a GrowthDiaryPresenter provider, and
 * each injectMembers call gets a presenter from it and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.lansato.daicangCityUser.mvp.ui.forum;

import com.lansato.daicangCityUser.mvp.presenter.GrowthDiaryPresenter;
import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrowthDiaryFragment_MembersInjector
    implements MembersInjector<GrowthDiaryFragment> {
  private final Provider<GrowthDiaryPresenter> mPresenterProvider;

  public GrowthDiaryFragment_MembersInjector(Provider<GrowthDiaryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GrowthDiaryFragment> create(
      Provider<GrowthDiaryPresenter> mPresenterProvider) {
    return new GrowthDiaryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GrowthDiaryFragment instance) {
    // The presenter comes from the provider on every call, so whether fragments share one depends
    // on its scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

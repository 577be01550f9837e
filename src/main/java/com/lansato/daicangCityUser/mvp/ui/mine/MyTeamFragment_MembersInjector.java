/*
 * Injects a MyTeamFragment with a MyTeamPresenter from the stored provider, passing it to the base
 * fragment's injector, which assigns mPresenter. It uses the same presenter type as the activity
 * injector, but goes through the fragment base class, and the provider is asked again on each
 * injectMembers call.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import com.lansato.daicangCityUser.mvp.presenter.MyTeamPresenter;
import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTeamFragment_MembersInjector implements MembersInjector<MyTeamFragment> {
  private final Provider<MyTeamPresenter> mPresenterProvider;

  public MyTeamFragment_MembersInjector(Provider<MyTeamPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyTeamFragment> create(
      Provider<MyTeamPresenter> mPresenterProvider) {
    return new MyTeamFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyTeamFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Dagger members injector for ForumFragment: it keeps a presenter provider and, on each
 * injectMembers call, gets a ForumPresenter from it and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.lansato.daicangCityUser.mvp.ui.forum;

import com.lansato.daicangCityUser.mvp.presenter.ForumPresenter;
import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumFragment_MembersInjector implements MembersInjector<ForumFragment> {
  private final Provider<ForumPresenter> mPresenterProvider;

  public ForumFragment_MembersInjector(Provider<ForumPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForumFragment> create(Provider<ForumPresenter> mPresenterProvider) {
    return new ForumFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForumFragment instance) {
    // The provider is asked on every call, so whether fragments share one presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

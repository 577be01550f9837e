/*
 * Dagger members injector for ForumListFragment that fills its presenter by getting a
 * ForumPresenter from the stored provider and handing it to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.lansato.daicangCityUser.mvp.ui.forum;

import com.lansato.daicangCityUser.mvp.presenter.ForumPresenter;
import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumListFragment_MembersInjector implements MembersInjector<ForumListFragment> {
  private final Provider<ForumPresenter> mPresenterProvider;

  public ForumListFragment_MembersInjector(Provider<ForumPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory returning the same injector as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<ForumListFragment> create(
      Provider<ForumPresenter> mPresenterProvider) {
    return new ForumListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForumListFragment instance) {
    // A presenter is fetched from the provider each time a fragment is injected.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

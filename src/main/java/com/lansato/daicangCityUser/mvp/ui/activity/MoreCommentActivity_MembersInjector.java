/*
 * Dagger members injector for MoreCommentActivity: it keeps a MoreCommentPresenter provider and,
 * each time injectMembers runs, fetches one presenter and places it in the activity's mPresenter
 * field through the injector of BaseActivity.
 */
package com.lansato.daicangCityUser.mvp.ui.activity;

import com.lansato.daicangCityUser.mvp.presenter.MoreCommentPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreCommentActivity_MembersInjector
    implements MembersInjector<MoreCommentActivity> {
  private final Provider<MoreCommentPresenter> mPresenterProvider;

  public MoreCommentActivity_MembersInjector(Provider<MoreCommentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoreCommentActivity> create(
      Provider<MoreCommentPresenter> mPresenterProvider) {
    return new MoreCommentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoreCommentActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

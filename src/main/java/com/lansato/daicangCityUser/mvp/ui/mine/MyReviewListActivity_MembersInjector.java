/*
 * Injects a MyReviewListActivity by asking the stored provider for a MyReviewListPresenter and
 * handing it to the base activity's injector, which assigns mPresenter. The provider is queried on
 * every injectMembers call, so whether one presenter is shared depends on that provider.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import com.lansato.daicangCityUser.mvp.presenter.MyReviewListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyReviewListActivity_MembersInjector implements MembersInjector<MyReviewListActivity> {
  private final Provider<MyReviewListPresenter> mPresenterProvider;

  public MyReviewListActivity_MembersInjector(Provider<MyReviewListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyReviewListActivity> create(
      Provider<MyReviewListPresenter> mPresenterProvider) {
    return new MyReviewListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyReviewListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

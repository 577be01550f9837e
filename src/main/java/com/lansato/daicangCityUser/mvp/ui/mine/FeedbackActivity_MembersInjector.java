/*
 * Injects a `FeedbackActivity` by taking a `FeedbackPresenter` from the provider and passing it to
 * the base activity's presenter injector. The provider is held from construction, and `create` is
 * a static factory that matches the constructor. Each `injectMembers` call calls `get()` once, so
 * whether the presenter is new or shared depends on the provider.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import com.lansato.daicangCityUser.mvp.presenter.FeedbackPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<FeedbackPresenter> mPresenterProvider;

  public FeedbackActivity_MembersInjector(Provider<FeedbackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<FeedbackPresenter> mPresenterProvider) {
    return new FeedbackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // The presenter is stored through the base class's injector rather than set on a field of this
    // class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

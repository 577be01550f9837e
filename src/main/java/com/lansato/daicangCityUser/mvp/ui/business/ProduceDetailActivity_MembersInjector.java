/*
 * Fills a ProduceDetailActivity's presenter. It holds a Provider, and each injectMembers call asks
 * that Provider for a presenter and passes it to BaseActivity_MembersInjector.injectMPresenter
 * with the activity.
 */
package com.lansato.daicangCityUser.mvp.ui.business;

import com.lansato.daicangCityUser.mvp.presenter.ProduceDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess;unused")
public final class ProduceDetailActivity_MembersInjector
    implements MembersInjector<ProduceDetailActivity> {

  /**
   * The source of presenter instances, fixed at construction.
   */
  private final Provider<ProduceDetailPresenter> mPresenterProvider;

  public ProduceDetailActivity_MembersInjector(
      Provider<ProduceDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProduceDetailActivity> create(
      Provider<ProduceDetailPresenter> mPresenterProvider) {
    return new ProduceDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProduceDetailActivity instance) {
    // Calls the Provider once per injection and hands the result to the shared base-activity
    // injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

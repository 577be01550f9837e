/*
 * Supplies an ApplyAfterSalesActivity with its presenter. The injector keeps a presenter provider,
 * and each injectMembers call takes one presenter from it and passes it to the base activity's
 * presenter injection; create builds the same injector as the constructor.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import com.lansato.daicangCityUser.mvp.presenter.ApplyAfterSalesPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyAfterSalesActivity_MembersInjector implements MembersInjector<ApplyAfterSalesActivity> {
  private final Provider<ApplyAfterSalesPresenter> mPresenterProvider;

  public ApplyAfterSalesActivity_MembersInjector(Provider<ApplyAfterSalesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplyAfterSalesActivity> create(
      Provider<ApplyAfterSalesPresenter> mPresenterProvider) {
    return new ApplyAfterSalesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApplyAfterSalesActivity instance) {
    // The provider is asked anew on every injection, so instance sharing depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

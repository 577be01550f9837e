/*
 * Supplies an EditNikenameActivity with its presenter. On each injectMembers call it asks the
 * provider given at creation for an EditNikenamePresenter and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the activity's presenter field. create
 * is a static shortcut for the constructor.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import com.lansato.daicangCityUser.mvp.presenter.EditNikenamePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditNikenameActivity_MembersInjector implements MembersInjector<EditNikenameActivity> {
  private final Provider<EditNikenamePresenter> mPresenterProvider;

  public EditNikenameActivity_MembersInjector(Provider<EditNikenamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditNikenameActivity> create(
      Provider<EditNikenamePresenter> mPresenterProvider) {
    return new EditNikenameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditNikenameActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Dagger members injector for CategoriesActivity. It keeps the presenter provider given at
 * construction, or the one passed to create. On each injectMembers call it takes one presenter and
 * sets it as the activity's mPresenter through the base activity injector.
 */
package com.lansato.daicangCityUser.mvp.ui.home;

import com.lansato.daicangCityUser.mvp.presenter.CategoriesPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesActivity_MembersInjector implements MembersInjector<CategoriesActivity> {
    private final Provider<CategoriesPresenter> mPresenterProvider;

    public CategoriesActivity_MembersInjector(Provider<CategoriesPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CategoriesActivity> create(Provider<CategoriesPresenter> mPresenterProvider) {
        return new CategoriesActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CategoriesActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}

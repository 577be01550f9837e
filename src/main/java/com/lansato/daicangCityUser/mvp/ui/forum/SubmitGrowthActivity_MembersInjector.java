/*
 * Dagger members injector for SubmitGrowthActivity. Each injectMembers call takes one presenter
 * from the provider and hands it to the base activity's injector, which sets mPresenter. The
 * static create method only wraps the given provider.
 */
package com.lansato.daicangCityUser.mvp.ui.forum;

import com.lansato.daicangCityUser.mvp.presenter.SubmitGrowthPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitGrowthActivity_MembersInjector implements MembersInjector<SubmitGrowthActivity> {
    private final Provider<SubmitGrowthPresenter> mPresenterProvider;

    public SubmitGrowthActivity_MembersInjector(Provider<SubmitGrowthPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SubmitGrowthActivity> create(Provider<SubmitGrowthPresenter> mPresenterProvider) {
        return new SubmitGrowthActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SubmitGrowthActivity instance) {
        // One presenter is requested per injection; whether it is new or shared depends on the
        // provider's binding.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());


    }
}

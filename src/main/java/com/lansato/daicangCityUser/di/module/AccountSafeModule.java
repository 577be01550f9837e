/*
 * Binds AccountSafeContract.Model to AccountSafeModel, so requests for the interface receive that
 * model, which Dagger must be able to construct.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.AccountSafeContract;
import com.lansato.daicangCityUser.mvp.model.AccountSafeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AccountSafeModule {

    @Binds
    abstract AccountSafeContract.Model bindAccountSafeModel(AccountSafeModel model);
}

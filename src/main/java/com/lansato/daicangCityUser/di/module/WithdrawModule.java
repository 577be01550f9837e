/*
 * Dagger satisfies WithdrawContract.Model with WithdrawModel through this one abstract @Binds
 * method, so no module instance exists.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.WithdrawContract;
import com.lansato.daicangCityUser.mvp.model.WithdrawModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WithdrawModule {

    @Binds
    abstract WithdrawContract.Model bindWithdrawModel(WithdrawModel model);
}

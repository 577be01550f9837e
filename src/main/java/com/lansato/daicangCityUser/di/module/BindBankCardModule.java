/*
 * Maps BindBankCardContract.Model onto BindBankCardModel, so requests for the interface receive
 * that model, which Dagger must be able to build.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.BindBankCardContract;
import com.lansato.daicangCityUser.mvp.model.BindBankCardModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BindBankCardModule {

    @Binds
    abstract BindBankCardContract.Model bindBindBankCardModel(BindBankCardModel model);
}

/*
 * Binds ForgectPwdContract.Model to ForgectPwdModel, so injecting the interface delivers that
 * model, which Dagger must be able to create.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.ForgectPwdContract;
import com.lansato.daicangCityUser.mvp.model.ForgectPwdModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ForgectPwdModule {
    @Binds
    abstract ForgectPwdContract.Model bindForgectPwdModel(ForgectPwdModel model);
}

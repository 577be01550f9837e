/*
 * Binds CustomPayContract.Model to CustomPayModel, and the graph must be able to create that class
 * for injection.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.CustomPayContract;
import com.lansato.daicangCityUser.mvp.model.CustomPayModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CustomPayModule {
    @Binds
    abstract CustomPayContract.Model bindCustomPayModel(CustomPayModel model);
}

/*
 * Aliases ProduceDetailsContract.Model to ProduceDetailsModel; since the module is abstract,
 * Dagger reads it at compile time and never creates it.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.ProduceDetailsContract;
import com.lansato.daicangCityUser.mvp.model.ProduceDetailsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ProduceDetailsModule {
    @Binds
    abstract ProduceDetailsContract.Model bindProduceDetailsModel(ProduceDetailsModel model);
}

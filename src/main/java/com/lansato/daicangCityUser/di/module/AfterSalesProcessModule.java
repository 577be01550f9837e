/*
 * Binds AfterSalesProcessContract.Model to AfterSalesProcessModel, so injecting the interface
 * hands out that model, which the graph must be able to construct.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.AfterSalesProcessContract;
import com.lansato.daicangCityUser.mvp.model.AfterSalesProcessModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AfterSalesProcessModule {
    @Binds
    abstract AfterSalesProcessContract.Model bindAfterSalesProcessModel(AfterSalesProcessModel model);
}

/*
 * Maps ApplyAfterSalesContract.Model to ApplyAfterSalesModel, and injection of the interface then
 * resolves to that model, which Dagger must be able to construct.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.ApplyAfterSalesContract;
import com.lansato.daicangCityUser.mvp.model.ApplyAfterSalesModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ApplyAfterSalesModule {
    @Binds
    abstract ApplyAfterSalesContract.Model bindApplyAfterSalesModel(ApplyAfterSalesModel model);
}

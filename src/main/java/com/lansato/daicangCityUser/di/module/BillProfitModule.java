/*
 * Maps BillProfitContract.Model to BillProfitModel, so injecting the interface delivers that
 * model, which the graph must be able to create.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.BillProfitContract;
import com.lansato.daicangCityUser.mvp.model.BillProfitModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BillProfitModule {

    @Binds
    abstract BillProfitContract.Model bindBillProfitModel(BillProfitModel model);
}

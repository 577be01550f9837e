/*
 * Binds BillValueContract.Model to BillValueModel, and the graph must be able to construct that
 * class for injection.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.BillValueContract;
import com.lansato.daicangCityUser.mvp.model.BillValueModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BillValueModule {

    @Binds
    abstract BillValueContract.Model bindBillValueModel(BillValueModel model);
}

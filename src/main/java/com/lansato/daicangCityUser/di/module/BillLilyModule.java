/*
 * Binds BillLilyContract.Model to BillLilyModel, so the interface is satisfied by that class,
 * which the graph must be able to build.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.BillLilyContract;
import com.lansato.daicangCityUser.mvp.model.BillLilyModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BillLilyModule {

    @Binds
    abstract BillLilyContract.Model bindBillLilyModel(BillLilyModel model);
}

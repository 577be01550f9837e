/*
 * Routes BillNectarContract.Model requests to BillNectarModel, which Dagger must itself be able to
 * construct from the graph.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.BillNectarContract;
import com.lansato.daicangCityUser.mvp.model.BillNectarModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BillNectarModule {

    @Binds
    abstract BillNectarContract.Model bindBillNectarModel(BillNectarModel model);
}

/*
 * Routes OrderHMSContract.Model requests to OrderHMSModel, which the graph must be able to
 * construct for injection.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.OrderHMSContract;
import com.lansato.daicangCityUser.mvp.model.OrderHMSModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OrderHMSModule {
    @Binds
    abstract OrderHMSContract.Model bindOrderHMSModel(OrderHMSModel model);
}

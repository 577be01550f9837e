/*
 * Binds OrderCirclesContract.Model to OrderCirclesModel, and any request for the interface gets
 * that class, which the graph must be able to build.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.OrderCirclesContract;
import com.lansato.daicangCityUser.mvp.model.OrderCirclesModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OrderCirclesModule {
    @Binds
    abstract OrderCirclesContract.Model bindOrderCirclesModel(OrderCirclesModel model);
}

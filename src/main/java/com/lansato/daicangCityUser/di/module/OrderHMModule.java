/*
 * Binds OrderHMContract.Model to OrderHMModel, so requests for the interface receive that class,
 * which must be constructible in the graph.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.OrderHMContract;
import com.lansato.daicangCityUser.mvp.model.OrderHMModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OrderHMModule {
    @Binds
    abstract OrderHMContract.Model bindOrderHMModel(OrderHMModel model);
}

/*
 * Routes OrderCircleContract.Model to OrderCircleModel, so injecting the interface yields that
 * model, which Dagger must be able to construct.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.OrderCircleContract;
import com.lansato.daicangCityUser.mvp.model.OrderCircleModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OrderCircleModule {
    @Binds
    abstract OrderCircleContract.Model bindOrderCircleModel(OrderCircleModel model);
}

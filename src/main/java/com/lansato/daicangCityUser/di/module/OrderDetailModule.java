/*
 * Maps OrderDetailContract.Model onto OrderDetailModel, so the interface resolves to that model,
 * which Dagger must be able to create.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.OrderDetailContract;
import com.lansato.daicangCityUser.mvp.model.OrderDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OrderDetailModule {
    @Binds
    abstract OrderDetailContract.Model bindOrderDetailModel(OrderDetailModel model);
}

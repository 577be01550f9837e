/*
 * Binds CircleOrderDetailContract.Model to CircleOrderDetailModel, and injection of the interface
 * resolves to that model, which Dagger must be able to create.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.CircleOrderDetailContract;
import com.lansato.daicangCityUser.mvp.model.CircleOrderDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CircleOrderDetailModule {
    @Binds
    abstract CircleOrderDetailContract.Model bindCircleOrderDetailModel(CircleOrderDetailModel model);
}

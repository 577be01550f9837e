/*
 * Routes HomeOtherContract.Model to HomeOtherModel, so the interface is satisfied by that class,
 * which the graph must be able to build.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.HomeOtherContract;
import com.lansato.daicangCityUser.mvp.model.HomeOtherModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeOtherModule {
    @Binds
    abstract HomeOtherContract.Model bindHomeOtherModel(HomeOtherModel model);
}

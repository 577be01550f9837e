/*
 * Binds HomeContract.Model to HomeModel, which Dagger must be able to construct for each
 * injection.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.HomeContract;
import com.lansato.daicangCityUser.mvp.model.HomeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeModule {
    @Binds
    abstract HomeContract.Model bindHomeModel(HomeModel model);
}

/*
 * Maps GrowthDetailContract.Model to GrowthDetailModel, so requests for the interface get that
 * class, which Dagger must be able to build.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.GrowthDetailContract;
import com.lansato.daicangCityUser.mvp.model.GrowthDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class GrowthDetailModule {
    @Binds
    abstract GrowthDetailContract.Model bindGrowthDetailModel(GrowthDetailModel model);
}

/*
 * Binds SubmitGrowthContract.Model to SubmitGrowthModel; Dagger builds the model itself and hands
 * it out as the interface.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.SubmitGrowthContract;
import com.lansato.daicangCityUser.mvp.model.SubmitGrowthModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SubmitGrowthModule {
    @Binds
    abstract SubmitGrowthContract.Model bindSubmitGrowthModel(SubmitGrowthModel model);
}

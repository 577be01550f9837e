/*
 * Binds GrowthDiaryContract.Model to GrowthDiaryModel, and injection of the interface yields that
 * model, which the graph must be able to construct.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.GrowthDiaryContract;
import com.lansato.daicangCityUser.mvp.model.GrowthDiaryModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class GrowthDiaryModule {
    @Binds
    abstract GrowthDiaryContract.Model bindGrowthDiaryModel(GrowthDiaryModel model);
}

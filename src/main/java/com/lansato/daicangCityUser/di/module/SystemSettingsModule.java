/*
 * Binds SystemSettingsContract.Model to SystemSettingsModel; Dagger must be able to construct the
 * latter for the graph to compile.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.SystemSettingsContract;
import com.lansato.daicangCityUser.mvp.model.SystemSettingsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SystemSettingsModule {

    @Binds
    abstract SystemSettingsContract.Model bindSystemSettingsModel(SystemSettingsModel model);
}

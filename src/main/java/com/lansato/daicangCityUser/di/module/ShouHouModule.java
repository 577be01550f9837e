/*
 * Binds ShouHouContract.Model to ShouHouModel so Dagger can inject the interface; no instance of
 * the module exists.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.ShouHouContract;
import com.lansato.daicangCityUser.mvp.model.ShouHouModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ShouHouModule {
    @Binds
    abstract ShouHouContract.Model bindShouHouModel(ShouHouModel model);
}

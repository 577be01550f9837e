/*
 * Maps MainsContract.Model to MainsModel, which Dagger must be able to construct whenever the
 * interface is injected.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.MainsContract;
import com.lansato.daicangCityUser.mvp.model.MainsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MainsModule {
    @Binds
    abstract MainsContract.Model bindMainsModel(MainsModel model);
}

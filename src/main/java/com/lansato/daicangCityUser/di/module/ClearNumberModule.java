/*
 * Binds ClearNumberContract.Model to ClearNumberModel, so the interface is satisfied by that
 * class, which the graph must be able to construct.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.ClearNumberContract;
import com.lansato.daicangCityUser.mvp.model.ClearNumberModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ClearNumberModule {

    @Binds
    abstract ClearNumberContract.Model bindClearNumberModel(ClearNumberModel model);
}

/*
 * Binds VerifiedContract.Model to VerifiedModel; Dagger constructs VerifiedModel itself and hands
 * it out as the interface.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.VerifiedContract;
import com.lansato.daicangCityUser.mvp.model.VerifiedModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class VerifiedModule {

    @Binds
    abstract VerifiedContract.Model bindVerifiedModel(VerifiedModel model);
}

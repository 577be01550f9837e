/*
 * Binds PinTuanDetailContract.Model to PinTuanDetailModel, so injecting the interface yields that
 * model, which Dagger must know how to build.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.PinTuanDetailContract;
import com.lansato.daicangCityUser.mvp.model.PinTuanDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PinTuanDetailModule {
    @Binds
    abstract PinTuanDetailContract.Model bindPinTuanDetailModel(PinTuanDetailModel model);
}

/*
 * Supplies TardingModel wherever TardingContract.Model is requested; the abstract module declares
 * only this alias and holds no state.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.TardingContract;
import com.lansato.daicangCityUser.mvp.model.TardingModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TardingModule {

    @Binds
    abstract TardingContract.Model bindTardingModel(TardingModel model);
}

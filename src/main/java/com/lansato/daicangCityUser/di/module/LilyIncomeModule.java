/*
 * Binds LilyIncomeContract.Model to LilyIncomeModel, and injecting the interface yields that
 * class, which Dagger must be able to construct.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.LilyIncomeContract;
import com.lansato.daicangCityUser.mvp.model.LilyIncomeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LilyIncomeModule {

    @Binds
    abstract LilyIncomeContract.Model bindLilyIncomeModel(LilyIncomeModel model);
}

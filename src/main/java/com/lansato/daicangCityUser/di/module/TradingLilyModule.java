/*
 * Tells Dagger to inject TradingLilyModel wherever TradingLilyContract.Model appears; no body is
 * needed because @Binds only aliases.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.TradingLilyContract;
import com.lansato.daicangCityUser.mvp.model.TradingLilyModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TradingLilyModule {

    @Binds
    abstract TradingLilyContract.Model bindTradingLilyModel(TradingLilyModel model);
}

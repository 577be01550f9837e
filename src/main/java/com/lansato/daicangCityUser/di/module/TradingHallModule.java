/*
 * Binds TradingHallContract.Model to TradingHallModel, one of several separate trading-hall
 * bindings, each with its own contract.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.TradingHallContract;
import com.lansato.daicangCityUser.mvp.model.TradingHallModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TradingHallModule {

    @Binds
    abstract TradingHallContract.Model bindTradingHallModel(TradingHallModel model);
}

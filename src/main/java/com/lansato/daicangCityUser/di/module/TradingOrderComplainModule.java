/*
 * Aliases TradingOrderComplainContract.Model to TradingOrderComplainModel, letting Dagger create
 * the model and hand it out typed as the interface.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.TradingOrderComplainContract;
import com.lansato.daicangCityUser.mvp.model.TradingOrderComplainModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TradingOrderComplainModule {

    @Binds
    abstract TradingOrderComplainContract.Model bindTradingOrderComplainModel(TradingOrderComplainModel model);
}

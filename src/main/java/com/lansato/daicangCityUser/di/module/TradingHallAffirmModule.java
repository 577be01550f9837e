/*
 * Dagger answers requests for TradingHallAffirmContract.Model with a TradingHallAffirmModel,
 * declared by this single abstract binding method.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.TradingHallAffirmContract;
import com.lansato.daicangCityUser.mvp.model.TradingHallAffirmModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TradingHallAffirmModule {

    @Binds
    abstract TradingHallAffirmContract.Model bindTradingHallAffirmModel(TradingHallAffirmModel model);
}

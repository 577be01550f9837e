/*
 * Supplies TradingOrderModel for TradingOrderContract.Model, a binding distinct from the trading
 * order-detail and complaint ones.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.TradingOrderContract;
import com.lansato.daicangCityUser.mvp.model.TradingOrderModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TradingOrderModule {

    @Binds
    abstract TradingOrderContract.Model bindTradingOrderModel(TradingOrderModel model);
}

/*
 * Maps TradingOrderDetailContract.Model to TradingOrderDetailModel; with only an abstract @Binds
 * method, the module needs no instance or constructor argument.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.TradingOrderDetailContract;
import com.lansato.daicangCityUser.mvp.model.TradingOrderDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TradingOrderDetailModule {

    @Binds
    abstract TradingOrderDetailContract.Model bindTradingOrderDetailModel(TradingOrderDetailModel model);
}

/*
 * Supplies TradingHallListModel as TradingHallListContract.Model; the module is abstract, so
 * Dagger only reads its declaration and never creates it.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.TradingHallListContract;
import com.lansato.daicangCityUser.mvp.model.TradingHallListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TradingHallListModule {

    @Binds
    abstract TradingHallListContract.Model bindTradingHallListModel(TradingHallListModel model);
}

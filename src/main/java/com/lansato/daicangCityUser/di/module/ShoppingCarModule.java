/*
 * Aliases ShoppingCarContract.Model to ShoppingCarModel for Dagger, which generates the wiring
 * from this abstract declaration alone.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.ShoppingCarContract;
import com.lansato.daicangCityUser.mvp.model.ShoppingCarModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ShoppingCarModule {

    @Binds
    abstract ShoppingCarContract.Model bindShoppingCarModel(ShoppingCarModel model);
}

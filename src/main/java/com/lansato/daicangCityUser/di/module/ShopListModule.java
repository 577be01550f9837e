/*
 * Tells Dagger to satisfy ShopListContract.Model with ShopListModel; the module is abstract and
 * carries no fields.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.ShopListContract;
import com.lansato.daicangCityUser.mvp.model.ShopListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ShopListModule {
    @Binds
    abstract ShopListContract.Model bindShopListModel(ShopListModel model);
}

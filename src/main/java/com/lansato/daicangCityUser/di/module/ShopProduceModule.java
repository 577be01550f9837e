/*
 * Injecting ShopProduceContract.Model yields a ShopProduceModel, declared by this one @Binds
 * method instead of a provider body.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.ShopProduceContract;
import com.lansato.daicangCityUser.mvp.model.ShopProduceModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ShopProduceModule {
    @Binds
    abstract ShopProduceContract.Model bindShopProduceModel(ShopProduceModel model);
}

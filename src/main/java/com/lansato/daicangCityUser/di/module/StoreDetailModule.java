/*
 * Provides StoreDetailModel wherever StoreDetailContract.Model is injected; the binding only
 * aliases one type to the other.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.StoreDetailContract;
import com.lansato.daicangCityUser.mvp.model.StoreDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StoreDetailModule {
    @Binds
    abstract StoreDetailContract.Model bindStoreDetailModel(StoreDetailModel model);
}

/*
 * Maps HotSearchContract.Model onto HotSearchModel, and the graph must be able to create that
 * class when the interface is injected.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.HotSearchContract;
import com.lansato.daicangCityUser.mvp.model.HotSearchModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HotSearchModule {
    @Binds
    abstract HotSearchContract.Model bindHotSearchModel(HotSearchModel model);
}

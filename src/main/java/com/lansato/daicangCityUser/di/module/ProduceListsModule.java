/*
 * Binds ProduceListsContract.Model to ProduceListsModel, a pairing separate from
 * ProduceListModule's singular-named contract and model.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.ProduceListsContract;
import com.lansato.daicangCityUser.mvp.model.ProduceListsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ProduceListsModule {
    @Binds
    abstract ProduceListsContract.Model bindProduceListsModel(ProduceListsModel model);
}

/*
 * Supplies ProduceListModel as the ProduceListContract.Model implementation; Dagger must be able
 * to construct ProduceListModel for this to compile.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.ProduceListContract;
import com.lansato.daicangCityUser.mvp.model.ProduceListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ProduceListModule {
    @Binds
    abstract ProduceListContract.Model bindProduceListModel(ProduceListModel model);
}

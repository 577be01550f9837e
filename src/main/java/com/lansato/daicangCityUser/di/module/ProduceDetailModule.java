/*
 * Any injection point asking for ProduceDetailContract.Model receives a ProduceDetailModel through
 * this single abstract @Binds method.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.ProduceDetailContract;
import com.lansato.daicangCityUser.mvp.model.ProduceDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ProduceDetailModule {
    @Binds
    abstract ProduceDetailContract.Model bindProduceDetailModel(ProduceDetailModel model);
}

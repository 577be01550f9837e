/*
 * Maps ProduceActListContract.Model onto ProduceActListModel for Dagger; no provider body is
 * needed because @Binds only aliases the implementation.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.ProduceActListContract;
import com.lansato.daicangCityUser.mvp.model.ProduceActListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ProduceActListModule {
    @Binds
    abstract ProduceActListContract.Model bindProduceActListModel(ProduceActListModel model);
}

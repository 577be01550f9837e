/*
 * Binds BusinessDetailContract.Model to BusinessDetailModel, so injecting the interface yields
 * that model, which must itself be constructible in the graph.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.BusinessDetailContract;
import com.lansato.daicangCityUser.mvp.model.BusinessDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BusinessDetailModule {
    @Binds
    abstract BusinessDetailContract.Model bindBusinessDetailModel(BusinessDetailModel model);
}

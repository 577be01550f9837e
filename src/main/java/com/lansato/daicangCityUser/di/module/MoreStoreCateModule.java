/*
 * Routes MoreStoreCateContract.Model to MoreStoreCateModel, so the interface is satisfied by that
 * model, which the graph must be able to construct.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.MoreStoreCateContract;
import com.lansato.daicangCityUser.mvp.model.MoreStoreCateModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MoreStoreCateModule {
    @Binds
    abstract MoreStoreCateContract.Model bindMoreStoreCateModel(MoreStoreCateModel model);
}

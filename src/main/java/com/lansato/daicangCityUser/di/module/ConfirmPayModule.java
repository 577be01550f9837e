/*
 * Routes ConfirmPayContract.Model requests to ConfirmPayModel, which Dagger has to be able to
 * build from the graph.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.ConfirmPayContract;
import com.lansato.daicangCityUser.mvp.model.ConfirmPayModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ConfirmPayModule {

    @Binds
    abstract ConfirmPayContract.Model bindConfirmPayModel(ConfirmPayModel model);
}

/*
 * Requests for PromoteContract.Model are answered with a PromoteModel through one abstract @Binds
 * method, with no module instance.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.PromoteContract;
import com.lansato.daicangCityUser.mvp.model.PromoteModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PromoteModule {

    @Binds
    abstract PromoteContract.Model bindPromoteModel(PromoteModel model);
}

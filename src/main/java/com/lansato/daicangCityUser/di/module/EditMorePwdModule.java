/*
 * Maps EditMorePwdContract.Model to EditMorePwdModel, and injecting the interface yields that
 * class, which the graph must be able to build.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.EditMorePwdContract;
import com.lansato.daicangCityUser.mvp.model.EditMorePwdModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EditMorePwdModule {

    @Binds
    abstract EditMorePwdContract.Model bindEditMorePwdModel(EditMorePwdModel model);
}

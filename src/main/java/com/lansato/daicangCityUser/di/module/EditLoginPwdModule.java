/*
 * Binds EditLoginPwdContract.Model to EditLoginPwdModel, so requests for the interface receive
 * that model, which Dagger must be able to construct.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.EditLoginPwdContract;
import com.lansato.daicangCityUser.mvp.model.EditLoginPwdModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EditLoginPwdModule {

    @Binds
    abstract EditLoginPwdContract.Model bindEditLoginPwdModel(EditLoginPwdModel model);
}

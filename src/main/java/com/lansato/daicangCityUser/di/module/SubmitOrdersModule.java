/*
 * Aliases SubmitOrdersContract.Model to SubmitOrdersModel, a pairing kept apart from
 * SubmitOrderModule's singular contract and model.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.SubmitOrdersContract;
import com.lansato.daicangCityUser.mvp.model.SubmitOrdersModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SubmitOrdersModule {

    @Binds
    abstract SubmitOrdersContract.Model bindSubmitOrdersModel(SubmitOrdersModel model);
}

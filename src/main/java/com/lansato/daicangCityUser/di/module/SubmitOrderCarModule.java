/*
 * Supplies SubmitOrderCarModel for SubmitOrderCarContract.Model, a binding distinct from the
 * SubmitOrder and SubmitOrders ones despite the similar names.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.SubmitOrderCarContract;
import com.lansato.daicangCityUser.mvp.model.SubmitOrderCarModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SubmitOrderCarModule {

    @Binds
    abstract SubmitOrderCarContract.Model bindSubmitOrderCarModel(SubmitOrderCarModel model);
}

/*
 * Tells Dagger that SubmitOrderContract.Model is fulfilled by SubmitOrderModel; the abstract
 * module contributes only this one binding.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.SubmitOrderContract;
import com.lansato.daicangCityUser.mvp.model.SubmitOrderModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SubmitOrderModule {
    @Binds
    abstract SubmitOrderContract.Model bindSubmitOrderModel(SubmitOrderModel model);
}

/*
 * Lets Dagger supply a PayResultModel wherever PayResultContract.Model is requested; the abstract
 * module is never instantiated.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.PayResultContract;
import com.lansato.daicangCityUser.mvp.model.PayResultModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PayResultModule {

    @Binds
    abstract PayResultContract.Model bindPayResultModel(PayResultModel model);
}

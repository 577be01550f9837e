/*
 * Maps ConsumerPhoneContract.Model onto ConsumerPhoneModel, so injecting the interface hands out
 * that model, which must be constructible in the graph.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.ConsumerPhoneContract;
import com.lansato.daicangCityUser.mvp.model.ConsumerPhoneModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ConsumerPhoneModule {

    @Binds
    abstract ConsumerPhoneContract.Model bindConsumerPhoneModel(ConsumerPhoneModel model);
}

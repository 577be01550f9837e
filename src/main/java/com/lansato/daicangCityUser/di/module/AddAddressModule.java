/*
 * Maps AddAddressContract.Model onto AddAddressModel, and every injection of the interface yields
 * that class, which the graph must be able to build.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.AddAddressContract;
import com.lansato.daicangCityUser.mvp.model.AddAddressModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddAddressModule {

    @Binds
    abstract AddAddressContract.Model bindAddAddressModel(AddAddressModel model);
}

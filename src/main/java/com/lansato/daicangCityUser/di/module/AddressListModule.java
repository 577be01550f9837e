/*
 * Routes requests for AddressListContract.Model to AddressListModel, which Dagger has to be able
 * to create from the graph.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.AddressListContract;
import com.lansato.daicangCityUser.mvp.model.AddressListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddressListModule {

    @Binds
    abstract AddressListContract.Model bindAddressListModel(AddressListModel model);
}

/*
 * Maps ThirdPartyBindContract.Model to ThirdPartyBindModel so the interface can be injected; it is
 * a separate binding from ThridPartLoginModule.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.ThirdPartyBindContract;
import com.lansato.daicangCityUser.mvp.model.ThirdPartyBindModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ThirdPartyBindModule {

    @Binds
    abstract ThirdPartyBindContract.Model bindThirdPartyBindModel(ThirdPartyBindModel model);
}

/*
 * Routes BusinessContract.Model to BusinessModel, which Dagger must be able to construct when the
 * interface is injected.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.BusinessContract;
import com.lansato.daicangCityUser.mvp.model.BusinessModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BusinessModule {
    @Binds
    abstract BusinessContract.Model bindBusinessModel(BusinessModel model);
}

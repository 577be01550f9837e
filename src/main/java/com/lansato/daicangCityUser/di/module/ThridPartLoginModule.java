/*
 * Binds ThridPartLoginContract.Model to ThridPartLoginModel; @Binds lets Dagger reuse the model's
 * own construction rather than a provider body.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.ThridPartLoginContract;
import com.lansato.daicangCityUser.mvp.model.ThridPartLoginModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ThridPartLoginModule {
    @Binds
    abstract ThridPartLoginContract.Model bindThridPartLoginModel(ThridPartLoginModel model);
}

/*
 * Dagger hands out RegisterModel for RegisterContract.Model through this binding; the abstract
 * class holds no state.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.RegisterContract;
import com.lansato.daicangCityUser.mvp.model.RegisterModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RegisterModule {
    @Binds
    abstract RegisterContract.Model bindRegisterModel(RegisterModel model);
}

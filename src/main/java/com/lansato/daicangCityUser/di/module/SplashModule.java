/*
 * Dagger satisfies SplashContract.Model with SplashModel through this abstract binding, which
 * needs no body.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.SplashContract;
import com.lansato.daicangCityUser.mvp.model.SplashModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SplashModule {
    @Binds
    abstract SplashContract.Model bindSplashModel(SplashModel model);
}

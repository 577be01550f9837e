/*
 * Maps SignInActivityContract.Model to SignInActivityModel; because the @Binds method is abstract,
 * Dagger never instantiates this class.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.SignInActivityContract;
import com.lansato.daicangCityUser.mvp.model.SignInActivityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SignInActivityModule {

    @Binds
    abstract SignInActivityContract.Model bindSignInActivityModel(SignInActivityModel model);
}

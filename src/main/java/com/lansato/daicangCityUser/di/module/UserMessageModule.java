/*
 * Injecting UserMessageContract.Model yields a UserMessageModel through this abstract binding,
 * which carries no fields or logic.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.UserMessageContract;
import com.lansato.daicangCityUser.mvp.model.UserMessageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class UserMessageModule {

    @Binds
    abstract UserMessageContract.Model bindUserMessageModel(UserMessageModel model);
}

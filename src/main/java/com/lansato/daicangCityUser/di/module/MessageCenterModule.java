/*
 * Binds MessageCenterContract.Model to MessageCenterModel, so requests for the interface get that
 * model, which the graph must be able to create.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.MessageCenterContract;
import com.lansato.daicangCityUser.mvp.model.MessageCenterModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MessageCenterModule {

    @Binds
    abstract MessageCenterContract.Model bindMessageCenterModel(MessageCenterModel model);
}

/*
 * Binds LilyFixedContract.Model to LilyFixedModel, so requests for the interface receive that
 * model, which the graph must be able to construct.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.LilyFixedContract;
import com.lansato.daicangCityUser.mvp.model.LilyFixedModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LilyFixedModule {

    @Binds
    abstract LilyFixedContract.Model bindLilyFixedModel(LilyFixedModel model);
}

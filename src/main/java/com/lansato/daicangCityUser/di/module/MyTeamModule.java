/*
 * Binds MyTeamContract.Model to MyTeamModel, and the graph must be able to construct that class
 * for injection.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.MyTeamContract;
import com.lansato.daicangCityUser.mvp.model.MyTeamModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyTeamModule {

    @Binds
    abstract MyTeamContract.Model bindMyTeamModel(MyTeamModel model);
}

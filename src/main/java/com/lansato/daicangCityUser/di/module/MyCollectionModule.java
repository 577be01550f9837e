/*
 * Binds MyCollectionContract.Model to MyCollectionModel, so injecting the interface hands out that
 * class, which Dagger must be able to create.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.MyCollectionContract;
import com.lansato.daicangCityUser.mvp.model.MyCollectionModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyCollectionModule {
    @Binds
    abstract MyCollectionContract.Model bindMyCollectionModel(MyCollectionModel model);
}

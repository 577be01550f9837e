/*
 * Maps CategoriesContract.Model to CategoriesModel, so requests for the interface get that class,
 * which the graph must be able to build.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.CategoriesContract;
import com.lansato.daicangCityUser.mvp.model.CategoriesModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CategoriesModule {
    @Binds
    abstract CategoriesContract.Model bindCategoriesModel(CategoriesModel model);
}

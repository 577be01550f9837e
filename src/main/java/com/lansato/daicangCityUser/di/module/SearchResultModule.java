/*
 * Supplies SearchResultModel for SearchResultContract.Model; the parameter type is the
 * implementation Dagger itself must be able to create.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.SearchResultContract;
import com.lansato.daicangCityUser.mvp.model.SearchResultModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SearchResultModule {
    @Binds
    abstract SearchResultContract.Model bindSearchResultModel(SearchResultModel model);
}

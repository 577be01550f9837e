/*
 * Routes EditNikenameContract.Model to EditNikenameModel, which Dagger must itself be able to
 * construct when the interface is requested.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.EditNikenameContract;
import com.lansato.daicangCityUser.mvp.model.EditNikenameModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EditNikenameModule {

    @Binds
    abstract EditNikenameContract.Model bindEditNikenameModel(EditNikenameModel model);
}

/*
 * Aliases WuLiuContract.Model to WuLiuModel so Dagger can inject the model through its contract
 * interface.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.WuLiuContract;
import com.lansato.daicangCityUser.mvp.model.WuLiuModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WuLiuModule {
    @Binds
    abstract WuLiuContract.Model bindWuLiuModel(WuLiuModel model);
}

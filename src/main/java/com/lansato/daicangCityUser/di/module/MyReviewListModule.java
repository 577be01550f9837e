/*
 * Maps MyReviewListContract.Model to MyReviewListModel, and requests for the interface receive
 * that model, which the graph must be able to build.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.MyReviewListContract;
import com.lansato.daicangCityUser.mvp.model.MyReviewListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyReviewListModule {
    @Binds
    abstract MyReviewListContract.Model bindMyReviewListModel(MyReviewListModel model);
}

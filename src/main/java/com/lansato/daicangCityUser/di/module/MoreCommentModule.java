/*
 * Maps MoreCommentContract.Model onto MoreCommentModel, and injection of the interface resolves to
 * that class, which Dagger must be able to build.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.MoreCommentContract;
import com.lansato.daicangCityUser.mvp.model.MoreCommentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MoreCommentModule {
    @Binds
    abstract MoreCommentContract.Model bindMoreCommentModel(MoreCommentModel model);
}

/*
 * Routes ForumContract.Model requests to ForumModel, which must be constructible in the graph.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.ForumContract;
import com.lansato.daicangCityUser.mvp.model.ForumModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ForumModule {
    @Binds
    abstract ForumContract.Model bindForumModel(ForumModel model);
}

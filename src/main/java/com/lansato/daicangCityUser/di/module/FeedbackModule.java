/*
 * Maps FeedbackContract.Model onto FeedbackModel, and the graph must be able to construct that
 * class for injection.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.FeedbackContract;
import com.lansato.daicangCityUser.mvp.model.FeedbackModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FeedbackModule {

    @Binds
    abstract FeedbackContract.Model bindFeedbackModel(FeedbackModel model);
}

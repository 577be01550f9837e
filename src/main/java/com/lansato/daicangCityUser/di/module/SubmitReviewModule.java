/*
 * Injection of SubmitReviewContract.Model resolves to SubmitReviewModel through this abstract
 * @Binds declaration, with no hand-written factory.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.SubmitReviewContract;
import com.lansato.daicangCityUser.mvp.model.SubmitReviewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SubmitReviewModule {
    @Binds
    abstract SubmitReviewContract.Model bindSubmitReviewModel(SubmitReviewModel model);
}

/*
 * Connects ReviewDetailContract.Model to its implementation ReviewDetailModel, so Dagger injects
 * the model wherever the interface appears.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.ReviewDetailContract;
import com.lansato.daicangCityUser.mvp.model.ReviewDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ReviewDetailModule {
    @Binds
    abstract ReviewDetailContract.Model bindReviewDetailModel(ReviewDetailModel model);
}

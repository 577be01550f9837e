/*
 * Binds FaceVerifacePhotoContract.Model to FaceVerifacePhotoModel, so any request for the
 * interface resolves to that model, which the graph must be able to build.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.FaceVerifacePhotoContract;
import com.lansato.daicangCityUser.mvp.model.FaceVerifacePhotoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FaceVerifacePhotoModule {

    @Binds
    abstract FaceVerifacePhotoContract.Model bindFaceVerifacePhotoModel(FaceVerifacePhotoModel model);
}

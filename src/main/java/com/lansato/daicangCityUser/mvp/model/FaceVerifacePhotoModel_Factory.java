/*
 * Assembles FaceVerifacePhotoModel objects for Dagger: get() passes the repository manager to the
 * constructor, then injects the Gson and Application fields through the static setters of
 * FaceVerifacePhotoModel_MembersInjector. Nothing is cached here, so each get() reads all three
 * providers again and returns a new model. create() builds the factory from the three providers.
 * newInstance() runs only the constructor, so mGson and mApplication stay null on the model it
 * returns.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceVerifacePhotoModel_Factory implements Factory<FaceVerifacePhotoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FaceVerifacePhotoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FaceVerifacePhotoModel get() {
    // Construction comes first because the field setters on the next two lines write into this
    // object.
    FaceVerifacePhotoModel instance = new FaceVerifacePhotoModel(repositoryManagerProvider.get());
    FaceVerifacePhotoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FaceVerifacePhotoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FaceVerifacePhotoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FaceVerifacePhotoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static FaceVerifacePhotoModel newInstance(IRepositoryManager repositoryManager) {
    return new FaceVerifacePhotoModel(repositoryManager);
  }
}

/*
 * Sets the two field-injected members, mGson and mApplication, on a FaceVerifacePhotoModel that
 * already exists. FaceVerifacePhotoModel_Factory uses the static setters right after calling the
 * constructor. injectMembers handles an instance made elsewhere and pulls one value from each
 * provider every time it runs.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceVerifacePhotoModel_MembersInjector
    implements MembersInjector<FaceVerifacePhotoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FaceVerifacePhotoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FaceVerifacePhotoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new FaceVerifacePhotoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FaceVerifacePhotoModel instance) {
    // Calling this again overwrites both fields, including after onDestroy has set them to null.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(FaceVerifacePhotoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(FaceVerifacePhotoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

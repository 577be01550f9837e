/*
 * Assigns the injected mGson and mApplication fields of an EditMorePwdModel that has already been
 * constructed. EditMorePwdModel_Factory calls the two static setters directly after building the
 * model. injectMembers serves instances created by other code and reads one value from each
 * provider per call.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditMorePwdModel_MembersInjector
    implements MembersInjector<EditMorePwdModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EditMorePwdModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EditMorePwdModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new EditMorePwdModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(EditMorePwdModel instance) {
    // Gson is set before Application, the same order the factory uses; neither setter depends on
    // the other.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(EditMorePwdModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(EditMorePwdModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

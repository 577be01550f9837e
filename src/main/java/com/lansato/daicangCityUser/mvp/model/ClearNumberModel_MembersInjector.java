/*
 * Writes Gson and Application values into an existing ClearNumberModel. injectMembers() takes one
 * value from each provider on every call, and the static setters are also what
 * ClearNumberModel_Factory calls after it constructs a model.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClearNumberModel_MembersInjector implements MembersInjector<ClearNumberModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ClearNumberModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ClearNumberModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ClearNumberModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ClearNumberModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain field assignment; a second call simply overwrites the earlier value.
   */
  public static void injectMGson(ClearNumberModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ClearNumberModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Sets the two injected fields of an existing CircleOrderDetailModel. The static inject methods
 * write straight into the package-visible fields, and the factory in this package calls them after
 * construction. injectMembers() pulls one value from each provider and writes both fields, Gson
 * first.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleOrderDetailModel_MembersInjector implements MembersInjector<CircleOrderDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CircleOrderDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CircleOrderDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CircleOrderDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CircleOrderDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly with no null check, so passing null leaves it null.
   */
  public static void injectMGson(CircleOrderDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CircleOrderDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

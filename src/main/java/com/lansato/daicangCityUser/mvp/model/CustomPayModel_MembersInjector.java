/*
 * Assigns the Gson and Application fields of an existing CustomPayModel. injectMembers() draws one
 * value from each provider and hands it to the static setter for that field.
 * CustomPayModel_Factory calls the same public static setters after construction.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomPayModel_MembersInjector implements MembersInjector<CustomPayModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CustomPayModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CustomPayModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CustomPayModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CustomPayModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CustomPayModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Replaces any earlier value without checking it.
   */
  public static void injectMApplication(CustomPayModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

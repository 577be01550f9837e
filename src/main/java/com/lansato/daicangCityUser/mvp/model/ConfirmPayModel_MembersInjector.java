/*
 * Fills mGson and mApplication on a ConfirmPayModel that already exists. The static setters assign
 * the package-visible fields directly and are shared with ConfirmPayModel_Factory. injectMembers()
 * feeds them one value from each provider, Gson first and Application second.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmPayModel_MembersInjector implements MembersInjector<ConfirmPayModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConfirmPayModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ConfirmPayModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ConfirmPayModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Calling this again overwrites both fields with whatever the providers return next.
   */
  @Override
  public void injectMembers(ConfirmPayModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ConfirmPayModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ConfirmPayModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

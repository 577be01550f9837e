/*
 * Completes a ConsumerPhoneModel by assigning its injected Gson and Application fields.
 * injectMembers() asks each provider for one value and passes it to the matching static setter.
 * ConsumerPhoneModel_Factory calls the same setters right after construction, so both paths set
 * the fields the same way.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsumerPhoneModel_MembersInjector implements MembersInjector<ConsumerPhoneModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConsumerPhoneModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ConsumerPhoneModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ConsumerPhoneModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ConsumerPhoneModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment with no checks; null is stored as given.
   */
  public static void injectMGson(ConsumerPhoneModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ConsumerPhoneModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

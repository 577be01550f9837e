/*
 * Assigns AccountSafeModel's package-private Gson and Application fields from providers, either on
 * an existing instance through injectMembers or one field at a time through the static helpers
 * that the factory calls after construction.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSafeModel_MembersInjector implements MembersInjector<AccountSafeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AccountSafeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AccountSafeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AccountSafeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is set before Application, and each provider is queried once per call.
   */
  @Override
  public void injectMembers(AccountSafeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, which requires the same package because the field has no access
   * modifier.
   */
  public static void injectMGson(AccountSafeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AccountSafeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

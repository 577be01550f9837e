/*
 * Fills ApplyAfterSalesModel's injected Gson and Application fields from two providers.
 * injectMembers handles an already-built instance, and the static setters perform the same writes
 * ApplyAfterSalesModel_Factory makes right after construction.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyAfterSalesModel_MembersInjector implements MembersInjector<ApplyAfterSalesModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ApplyAfterSalesModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ApplyAfterSalesModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ApplyAfterSalesModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Provider values are read at call time, so calling again replaces both fields, Gson before
   * Application.
   */
  @Override
  public void injectMembers(ApplyAfterSalesModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Relies on same-package access to the package-private field, and the value is stored without
   * checks.
   */
  public static void injectMGson(ApplyAfterSalesModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ApplyAfterSalesModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

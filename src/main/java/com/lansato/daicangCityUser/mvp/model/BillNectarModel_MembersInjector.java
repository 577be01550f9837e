/*
 * Sets BillNectarModel's package-private Gson and Application fields. injectMembers takes one
 * value from each provider it was built with. The static injectMGson and injectMApplication assign
 * a value the caller supplies; BillNectarModel_Factory uses this path. The class shares the
 * model's package because the fields have no access modifier.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillNectarModel_MembersInjector implements MembersInjector<BillNectarModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BillNectarModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BillNectarModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BillNectarModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BillNectarModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(BillNectarModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BillNectarModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

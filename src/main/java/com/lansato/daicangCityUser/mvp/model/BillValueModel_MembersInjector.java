/*
 * Sets BillValueModel's package-private Gson and Application fields. injectMembers draws one value
 * from each stored provider. The static inject methods assign values a caller already holds, as
 * BillValueModel_Factory does. The class sits in the model's package because the fields have no
 * access modifier.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillValueModel_MembersInjector implements MembersInjector<BillValueModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BillValueModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BillValueModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BillValueModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BillValueModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(BillValueModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BillValueModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

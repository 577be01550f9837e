/*
 * Writes BillProfitModel's package-private Gson and Application fields. injectMembers draws one
 * value from each stored provider. The static helpers assign values the caller already holds,
 * which is how BillProfitModel_Factory uses them. The class must sit in the model's package
 * because the fields have no access modifier.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillProfitModel_MembersInjector implements MembersInjector<BillProfitModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BillProfitModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BillProfitModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BillProfitModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BillProfitModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(BillProfitModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BillProfitModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

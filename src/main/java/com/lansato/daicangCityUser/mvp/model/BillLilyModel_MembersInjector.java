/*
 * Assigns BillLilyModel's package-private Gson and Application fields. injectMembers pulls one
 * value from each stored provider and assigns it. The static inject methods let a caller that
 * already holds the values, such as BillLilyModel_Factory, set each field directly. The class sits
 * in the model's package because the fields have no access modifier.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillLilyModel_MembersInjector implements MembersInjector<BillLilyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BillLilyModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BillLilyModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BillLilyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BillLilyModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(BillLilyModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BillLilyModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

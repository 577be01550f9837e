/*
 * Assigns BillProfitWithdrawModel's package-private Gson and Application fields. injectMembers
 * obtains one value per provider it stores. The static inject methods take ready values from
 * callers such as BillProfitWithdrawModel_Factory. The class shares the model's package because
 * the fields have no access modifier, and access depends on that.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillProfitWithdrawModel_MembersInjector
    implements MembersInjector<BillProfitWithdrawModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BillProfitWithdrawModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BillProfitWithdrawModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BillProfitWithdrawModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BillProfitWithdrawModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(BillProfitWithdrawModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BillProfitWithdrawModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

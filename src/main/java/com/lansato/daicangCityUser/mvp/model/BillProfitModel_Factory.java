/*
 * Creates BillProfitModel objects. get passes the repository manager to the constructor, then sets
 * Gson and Application through BillProfitModel_MembersInjector before handing the object back. All
 * three providers are queried on every get call, so sharing depends on the providers given to
 * create. newInstance runs only the constructor and leaves the injected fields null.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillProfitModel_Factory implements Factory<BillProfitModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BillProfitModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BillProfitModel get() {
    // Construction comes first because the injector writes into an already existing instance.
    BillProfitModel instance = new BillProfitModel(repositoryManagerProvider.get());
    BillProfitModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BillProfitModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BillProfitModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BillProfitModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BillProfitModel newInstance(IRepositoryManager repositoryManager) {
    return new BillProfitModel(repositoryManager);
  }
}

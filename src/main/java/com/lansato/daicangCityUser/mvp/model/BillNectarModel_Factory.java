/*
 * Produces BillNectarModel instances. get passes the repository manager from its provider to the
 * constructor, then fills Gson and Application through BillNectarModel_MembersInjector. A fresh
 * value is requested from each of the three providers on every get call. create only bundles the
 * providers into a new factory. newInstance runs the constructor alone, so its model has null Gson
 * and Application fields.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillNectarModel_Factory implements Factory<BillNectarModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BillNectarModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BillNectarModel get() {
    // The instance must exist before the injector can assign its fields, which is why construction
    // comes first.
    BillNectarModel instance = new BillNectarModel(repositoryManagerProvider.get());
    BillNectarModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BillNectarModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BillNectarModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BillNectarModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BillNectarModel newInstance(IRepositoryManager repositoryManager) {
    return new BillNectarModel(repositoryManager);
  }
}

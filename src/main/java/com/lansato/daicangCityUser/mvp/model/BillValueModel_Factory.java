/*
 * Produces BillValueModel instances. get builds the model with the repository manager from its
 * provider, then sets Gson and Application through BillValueModel_MembersInjector. Each get call
 * fetches a value from all three providers again. create just stores the providers in a new
 * factory. newInstance returns a constructor-only model with both injected fields null.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillValueModel_Factory implements Factory<BillValueModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BillValueModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BillValueModel get() {
    // The model must exist before its fields can be assigned, so construction precedes injection.
    BillValueModel instance = new BillValueModel(repositoryManagerProvider.get());
    BillValueModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BillValueModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BillValueModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BillValueModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BillValueModel newInstance(IRepositoryManager repositoryManager) {
    return new BillValueModel(repositoryManager);
  }
}

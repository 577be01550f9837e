/*
 * Provides AfterSalesProcessModel instances: get builds the model from the repository manager
 * provider, then calls AfterSalesProcessModel_MembersInjector's static setters for mGson and
 * mApplication. The providers are held as final fields and consulted anew on every get, so
 * repeated calls produce distinct models unless the caller caches them.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AfterSalesProcessModel_Factory implements Factory<AfterSalesProcessModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AfterSalesProcessModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AfterSalesProcessModel get() {
    // Field writes follow construction, so nothing in the constructor may rely on the injected
    // Gson or Application.
    AfterSalesProcessModel instance = new AfterSalesProcessModel(repositoryManagerProvider.get());
    AfterSalesProcessModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AfterSalesProcessModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AfterSalesProcessModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AfterSalesProcessModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the bare model only, and its two injected fields remain null here.
   */
  public static AfterSalesProcessModel newInstance(IRepositoryManager repositoryManager) {
    return new AfterSalesProcessModel(repositoryManager);
  }
}

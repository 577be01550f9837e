/*
 * Produces ClearNumberModel objects in two steps: get() runs the constructor with a repository
 * manager from its provider, then sets mGson and mApplication through
 * ClearNumberModel_MembersInjector. Because the fields are written only after construction, the
 * constructor cannot rely on them. create() bundles the three providers into a factory, and
 * newInstance() skips the field step entirely.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearNumberModel_Factory implements Factory<ClearNumberModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ClearNumberModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ClearNumberModel get() {
    ClearNumberModel instance = new ClearNumberModel(repositoryManagerProvider.get());
    ClearNumberModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ClearNumberModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ClearNumberModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ClearNumberModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves mGson and mApplication null; a caller that needs them must inject them itself, for
   * example with ClearNumberModel_MembersInjector.
   */
  public static ClearNumberModel newInstance(IRepositoryManager repositoryManager) {
    return new ClearNumberModel(repositoryManager);
  }
}

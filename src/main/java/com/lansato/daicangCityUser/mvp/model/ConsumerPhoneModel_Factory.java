/*
 * Creates ConsumerPhoneModel objects for injection. get() first calls the constructor with a
 * repository manager drawn from its provider, then assigns mGson and mApplication through
 * ConsumerPhoneModel_MembersInjector, so the model is complete only once get() returns. create()
 * holds on to the three providers for later get() calls, and newInstance() constructs a model
 * without setting the two fields.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsumerPhoneModel_Factory implements Factory<ConsumerPhoneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConsumerPhoneModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ConsumerPhoneModel get() {
    // The providers are read at this moment, not when the factory is created, so each get() uses
    // whatever they return then.
    ConsumerPhoneModel instance = new ConsumerPhoneModel(repositoryManagerProvider.get());
    ConsumerPhoneModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ConsumerPhoneModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ConsumerPhoneModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConsumerPhoneModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ConsumerPhoneModel newInstance(IRepositoryManager repositoryManager) {
    return new ConsumerPhoneModel(repositoryManager);
  }
}

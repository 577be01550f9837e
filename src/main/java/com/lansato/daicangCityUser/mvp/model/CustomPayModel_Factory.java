/*
 * Builds CustomPayModel objects for the injection graph. get() constructs the model from a
 * repository manager taken from its provider and then sets mGson and mApplication through
 * CustomPayModel_MembersInjector, so the fields are still null inside the constructor. create()
 * stores three providers in a new factory, and newInstance() builds a bare model whose two
 * injected fields stay null.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomPayModel_Factory implements Factory<CustomPayModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CustomPayModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CustomPayModel get() {
    // No instance is cached here, so two get() calls return two separate models.
    CustomPayModel instance = new CustomPayModel(repositoryManagerProvider.get());
    CustomPayModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CustomPayModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CustomPayModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CustomPayModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CustomPayModel newInstance(IRepositoryManager repositoryManager) {
    return new CustomPayModel(repositoryManager);
  }
}

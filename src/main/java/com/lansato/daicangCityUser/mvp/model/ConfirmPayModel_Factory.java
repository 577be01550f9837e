/*
 * Supplies ConfirmPayModel objects: get() constructs one with a repository manager from its
 * provider, then writes mGson and mApplication through ConfirmPayModel_MembersInjector before
 * returning it. The constructor only receives the repository manager, so the two fields are filled
 * afterwards. create() builds a factory from the three providers, while newInstance() returns a
 * model whose two injected fields remain null.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmPayModel_Factory implements Factory<ConfirmPayModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConfirmPayModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ConfirmPayModel get() {
    // A new model is built on every get() call; this factory keeps no cached instance.
    ConfirmPayModel instance = new ConfirmPayModel(repositoryManagerProvider.get());
    ConfirmPayModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ConfirmPayModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ConfirmPayModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConfirmPayModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ConfirmPayModel newInstance(IRepositoryManager repositoryManager) {
    return new ConfirmPayModel(repositoryManager);
  }
}

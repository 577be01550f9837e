/*
 * Builds CircleOrderDetailModel objects for the Dagger graph. get() takes a repository manager
 * from its provider to run the constructor, then fills the mGson and mApplication fields through
 * CircleOrderDetailModel_MembersInjector, so those fields are still null while the constructor
 * runs. create() wraps three providers in a factory, and newInstance() only runs the constructor
 * and leaves both fields unset.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleOrderDetailModel_Factory implements Factory<CircleOrderDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CircleOrderDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CircleOrderDetailModel get() {
    // Each call makes a new model; whether the providers hand back shared objects is up to the
    // providers.
    CircleOrderDetailModel instance = new CircleOrderDetailModel(repositoryManagerProvider.get());
    CircleOrderDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CircleOrderDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CircleOrderDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CircleOrderDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CircleOrderDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new CircleOrderDetailModel(repositoryManager);
  }
}

/*
 * Builds BillLilyModel for the dependency graph. get constructs the model with a repository
 * manager taken from its provider. It then sets the Gson and Application fields through
 * BillLilyModel_MembersInjector and returns the instance. Every get call asks all three providers
 * again, so whether instances are shared depends on the providers passed to create. newInstance
 * skips field injection and leaves both fields null.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillLilyModel_Factory implements Factory<BillLilyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BillLilyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BillLilyModel get() {
    // Field injection needs an existing object, so the constructor call has to come before the two
    // inject calls.
    BillLilyModel instance = new BillLilyModel(repositoryManagerProvider.get());
    BillLilyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BillLilyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BillLilyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BillLilyModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BillLilyModel newInstance(IRepositoryManager repositoryManager) {
    return new BillLilyModel(repositoryManager);
  }
}

/*
 * Builds BillProfitWithdrawModel instances. get constructs the model with the repository manager
 * from its provider, then fills Gson and Application through
 * BillProfitWithdrawModel_MembersInjector. Each get call asks every provider anew, so sharing
 * depends on the providers passed to create. newInstance builds a model whose injected fields
 * remain null because it skips the injector.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillProfitWithdrawModel_Factory implements Factory<BillProfitWithdrawModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BillProfitWithdrawModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BillProfitWithdrawModel get() {
    // The injector can only assign fields on an object that already exists, so the constructor
    // call must come before the inject calls.
    BillProfitWithdrawModel instance = new BillProfitWithdrawModel(repositoryManagerProvider.get());
    BillProfitWithdrawModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BillProfitWithdrawModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BillProfitWithdrawModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BillProfitWithdrawModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BillProfitWithdrawModel newInstance(IRepositoryManager repositoryManager) {
    return new BillProfitWithdrawModel(repositoryManager);
  }
}

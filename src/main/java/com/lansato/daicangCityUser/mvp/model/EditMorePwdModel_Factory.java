/*
 * Produces EditMorePwdModel objects for Dagger in two steps: the constructor receives the
 * repository manager, then the static setters of EditMorePwdModel_MembersInjector fill mGson and
 * mApplication. No instance is kept, so every get() call reads all three providers afresh and
 * yields a separate model. newInstance() covers only the first step, which leaves the Gson and
 * Application fields null.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditMorePwdModel_Factory implements Factory<EditMorePwdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EditMorePwdModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EditMorePwdModel get() {
    // The field setters on the next lines depend on this object already existing, so construction
    // has to come first.
    EditMorePwdModel instance = new EditMorePwdModel(repositoryManagerProvider.get());
    EditMorePwdModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EditMorePwdModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static EditMorePwdModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EditMorePwdModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static EditMorePwdModel newInstance(IRepositoryManager repositoryManager) {
    return new EditMorePwdModel(repositoryManager);
  }
}

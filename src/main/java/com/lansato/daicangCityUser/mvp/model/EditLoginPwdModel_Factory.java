/*
 * Supplies EditLoginPwdModel objects to Dagger by combining constructor and field injection: get()
 * builds the model from the repository manager provider, then sets its Gson and Application fields
 * through the static methods of EditLoginPwdModel_MembersInjector. The factory keeps no instance,
 * so each get() call asks every provider again and returns a new model. create() is the static way
 * to build the factory, and newInstance() runs only the constructor, which leaves both injected
 * fields unset.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditLoginPwdModel_Factory implements Factory<EditLoginPwdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EditLoginPwdModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EditLoginPwdModel get() {
    // The instance has to exist before the two field setters below can write into it.
    EditLoginPwdModel instance = new EditLoginPwdModel(repositoryManagerProvider.get());
    EditLoginPwdModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EditLoginPwdModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static EditLoginPwdModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EditLoginPwdModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static EditLoginPwdModel newInstance(IRepositoryManager repositoryManager) {
    return new EditLoginPwdModel(repositoryManager);
  }
}

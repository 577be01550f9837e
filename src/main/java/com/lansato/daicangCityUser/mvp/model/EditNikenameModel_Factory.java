/*
 * Creates EditNikenameModel instances for Dagger: the repository manager goes into the
 * constructor, and the Gson and Application values are written into fields afterwards through
 * EditNikenameModel_MembersInjector. The factory stores no instance, so repeated get() calls
 * return separate models, each built from fresh provider lookups. Using newInstance() instead
 * gives a model whose two injected fields stay null.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditNikenameModel_Factory implements Factory<EditNikenameModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EditNikenameModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EditNikenameModel get() {
    // The repository manager must be supplied here, because the model's constructor passes it
    // straight to its BaseModel superclass.
    EditNikenameModel instance = new EditNikenameModel(repositoryManagerProvider.get());
    EditNikenameModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EditNikenameModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static EditNikenameModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EditNikenameModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static EditNikenameModel newInstance(IRepositoryManager repositoryManager) {
    return new EditNikenameModel(repositoryManager);
  }
}

/*
 * Writes Gson and Application values into the mGson and mApplication fields of an
 * EditNikenameModel after it has been constructed. EditNikenameModel_Factory calls the static
 * setters right after construction. injectMembers performs the same two assignments for an
 * instance built outside the factory and fetches each value from its provider on every call.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditNikenameModel_MembersInjector
    implements MembersInjector<EditNikenameModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EditNikenameModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EditNikenameModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new EditNikenameModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(EditNikenameModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(EditNikenameModel instance, Gson mGson) {
    // This direct field write works because EditNikenameModel declares the field with no access
    // modifier and this class is in the same package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(EditNikenameModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Fills the mGson and mApplication fields of an EditLoginPwdModel that has already been
 * constructed, and these fields must be reachable from this package. EditLoginPwdModel_Factory
 * calls the two static setters right after construction. injectMembers makes the same two
 * assignments for an instance created elsewhere and takes one value from each provider on every
 * call.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditLoginPwdModel_MembersInjector
    implements MembersInjector<EditLoginPwdModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EditLoginPwdModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EditLoginPwdModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new EditLoginPwdModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(EditLoginPwdModel instance) {
    // Running this again replaces both fields with whatever the providers return now.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(EditLoginPwdModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(EditLoginPwdModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

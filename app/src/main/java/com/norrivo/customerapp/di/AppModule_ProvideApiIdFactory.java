/*
 * Dagger factory for a String obtained from the module's provideApiId, using the Application
 * supplied by its provider.
 */
package com.norrivo.customerapp.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApiIdFactory implements Factory<String> {
  public final AppModule module;

  public final Provider<Application> appProvider;

  public AppModule_ProvideApiIdFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public String get() {
    // The Application is read from the provider on each call, and the module computes the string
    // again each time.
    return provideApiId(module, appProvider.get());
  }

  public static AppModule_ProvideApiIdFactory create(AppModule module, Provider<Application> appProvider) {
    return new AppModule_ProvideApiIdFactory(module, appProvider);
  }

  public static String provideApiId(AppModule instance, Application app) {
    // A null string from the module becomes a NullPointerException here, so values obtained
    // through this method are never null.
    return Preconditions.checkNotNull(instance.provideApiId(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}

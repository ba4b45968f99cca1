/*
 * Dagger factory that turns the Application from its provider into the App type through the
 * module's provideApp, with a null check on the result.
 */
package com.norrivo.customerapp.di;

import android.app.Application;

import br.com.galtalix.lapp.app.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppFactory implements Factory<App> {
  public final AppModule module;

  public final Provider<Application> appProvider;

  public AppModule_ProvideAppFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public App get() {
    // Runs provideApp on every call, because this class holds no App instance between calls.
    return provideApp(module, appProvider.get());
  }

  public static AppModule_ProvideAppFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideAppFactory(module, appProvider);
  }

  public static App provideApp(AppModule instance, Application app) {
    // A null result from provideApp raises NullPointerException carrying the quoted message.
    return Preconditions.checkNotNull(instance.provideApp(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}

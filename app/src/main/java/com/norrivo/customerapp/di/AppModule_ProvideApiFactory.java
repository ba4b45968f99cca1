/*
 * Dagger factory for Api that resolves the App dependency through its provider and hands it to the
 * module's provideApi, failing fast on a null result.
 */
package com.norrivo.customerapp.di;

import br.com.galtalix.lapp.app.App;
import br.com.galtalix.lapp.app.api.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApiFactory implements Factory<Api> {
  public final AppModule module;

  public final Provider<App> appProvider;

  public AppModule_ProvideApiFactory(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Api get() {
    // Each call fetches App anew and invokes provideApi again; this class stores only the module
    // and the provider.
    return provideApi(module, appProvider.get());
  }

  public static AppModule_ProvideApiFactory create(AppModule module, Provider<App> appProvider) {
    return new AppModule_ProvideApiFactory(module, appProvider);
  }

  /**
   * Throws NullPointerException with the message when provideApi returns null.
   */
  public static Api provideApi(AppModule instance, App app) {
    return Preconditions.checkNotNull(instance.provideApi(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}

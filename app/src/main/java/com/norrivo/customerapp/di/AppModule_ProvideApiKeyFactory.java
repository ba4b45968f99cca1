/*
 * Dagger factory for a String built by the module's provideApiKey from the Application its
 * provider supplies.
 */
package com.norrivo.customerapp.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApiKeyFactory implements Factory<String> {
  public final AppModule module;

  public final Provider<Application> appProvider;

  public AppModule_ProvideApiKeyFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public String get() {
    // No caching happens in this class: every get() re-reads the Application and calls
    // provideApiKey again.
    return provideApiKey(module, appProvider.get());
  }

  public static AppModule_ProvideApiKeyFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideApiKeyFactory(module, appProvider);
  }

  public static String provideApiKey(AppModule instance, Application app) {
    // checkNotNull guarantees a non-null key and throws NullPointerException with this message
    // otherwise.
    return Preconditions.checkNotNull(instance.provideApiKey(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}

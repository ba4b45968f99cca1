/*
 * Dagger factory yielding an AnalyticsProvider: get() pulls the Application from its provider,
 * then passes it to the module's provideAnalytics, whose result must not be null.
 */
package com.norrivo.customerapp.di;

import android.app.Application;

import br.com.galtalix.lapp.util.providers.AnalyticsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAnalyticsFactory implements Factory<AnalyticsProvider> {
  public final AppModule module;

  public final Provider<Application> appProvider;

  public AppModule_ProvideAnalyticsFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AnalyticsProvider get() {
    // The Application provider is queried on every call, and this factory keeps no result between
    // calls, so each get() runs the module method again.
    return provideAnalytics(module, appProvider.get());
  }

  public static AppModule_ProvideAnalyticsFactory create(AppModule module, Provider<Application> appProvider) {
    return new AppModule_ProvideAnalyticsFactory(module, appProvider);
  }

  public static AnalyticsProvider provideAnalytics(AppModule instance, Application app) {
    // checkNotNull throws NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAnalytics(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}

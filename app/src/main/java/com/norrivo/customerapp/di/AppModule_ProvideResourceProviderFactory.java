/*
 * Dagger factory producing a ResourcesProvider by resolving App from its provider and passing it
 * to the module's provideResourceProvider.
 */
package com.norrivo.customerapp.di;

import br.com.galtalix.lapp.app.App;
import br.com.galtalix.lapp.util.ResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideResourceProviderFactory implements Factory<ResourcesProvider> {
  public final AppModule module;

  public final Provider<App> appProvider;

  public AppModule_ProvideResourceProviderFactory(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ResourcesProvider get() {
    // Both the App lookup and the module call repeat on each get(), because nothing is cached
    // here.
    return provideResourceProvider(module, appProvider.get());
  }

  public static AppModule_ProvideResourceProviderFactory create(AppModule module,
      Provider<App> appProvider) {
    return new AppModule_ProvideResourceProviderFactory(module, appProvider);
  }

  public static ResourcesProvider provideResourceProvider(AppModule instance, App app) {
    // Throws NullPointerException carrying the message if provideResourceProvider returns null, so
    // values obtained through this method are never null.
    return Preconditions.checkNotNull(instance.provideResourceProvider(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}

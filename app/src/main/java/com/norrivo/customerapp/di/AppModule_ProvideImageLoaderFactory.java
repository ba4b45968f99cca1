/*
 * Dagger factory producing an ImageLoader from the module's provideImageLoader, which receives the
 * Application resolved through the injected provider.
 */
package com.norrivo.customerapp.di;

import android.app.Application;

import br.com.galtalix.lapp.util.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  public final AppModule module;

  public final Provider<Application> appProvider;

  public AppModule_ProvideImageLoaderFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ImageLoader get() {
    // The provider is resolved when get() runs, not at construction, so building this factory does
    // not touch the Application.
    return provideImageLoader(module, appProvider.get());
  }

  public static AppModule_ProvideImageLoaderFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideImageLoaderFactory(module, appProvider);
  }

  public static ImageLoader provideImageLoader(AppModule instance, Application app) {
    // A null ImageLoader from the module is turned into a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(instance.provideImageLoader(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}

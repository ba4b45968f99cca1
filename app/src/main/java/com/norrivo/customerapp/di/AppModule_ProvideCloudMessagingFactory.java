/*
 * Dagger factory for CloudMessagingProvider that needs no other dependencies: get() asks the
 * module's provideCloudMessaging and rejects null.
 */
package com.norrivo.customerapp.di;

import br.com.galtalix.lapp.util.providers.CloudMessagingProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCloudMessagingFactory implements Factory<CloudMessagingProvider> {
  public final AppModule module;

  public AppModule_ProvideCloudMessagingFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CloudMessagingProvider get() {
    // Each call invokes the module method again; the factory keeps only the module reference.
    return provideCloudMessaging(module);
  }

  public static AppModule_ProvideCloudMessagingFactory create(AppModule module) {
    return new AppModule_ProvideCloudMessagingFactory(module);
  }

  public static CloudMessagingProvider provideCloudMessaging(AppModule instance) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideCloudMessaging(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

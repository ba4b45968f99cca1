/*
 * Dagger factory for SerializationProvider that delegates to the module's
 * provideSerializationProvider and takes no other inputs.
 */
package com.norrivo.customerapp.di;

import br.com.galtalix.lapp.app.SerializationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSerializationProviderFactory implements Factory<SerializationProvider> {
  public final AppModule module;

  public AppModule_ProvideSerializationProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SerializationProvider get() {
    // Nothing is stored between calls, so each get() repeats the module call.
    return provideSerializationProvider(module);
  }

  public static AppModule_ProvideSerializationProviderFactory create(AppModule module) {
    return new AppModule_ProvideSerializationProviderFactory(module);
  }

  public static SerializationProvider provideSerializationProvider(AppModule instance) {
    // checkNotNull turns a null result into a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideSerializationProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

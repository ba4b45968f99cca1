/*
 * Dagger factory for SchedulerProvider with no dependencies beyond the module: get() calls
 * provideScheduleProvider and checks the result.
 */
package com.norrivo.customerapp.di;

import br.com.galtalix.lapp.app.api.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideScheduleProviderFactory implements Factory<SchedulerProvider> {
  public final AppModule module;

  public AppModule_ProvideScheduleProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    // The module method is called afresh on every get().
    return provideScheduleProvider(module);
  }

  public static AppModule_ProvideScheduleProviderFactory create(AppModule module) {
    return new AppModule_ProvideScheduleProviderFactory(module);
  }

  public static SchedulerProvider provideScheduleProvider(AppModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideScheduleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

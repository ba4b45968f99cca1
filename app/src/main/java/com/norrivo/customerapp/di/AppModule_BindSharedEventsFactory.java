/*
 * Dagger factory that produces SharedEvents by calling the module's bindSharedEvents on every
 * get() and rejecting a null result.
 */
package com.norrivo.customerapp.di;

import br.com.galtalix.lapp.app.navigator.SharedEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_BindSharedEventsFactory implements Factory<SharedEvents> {
  public final AppModule module;

  public AppModule_BindSharedEventsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedEvents get() {
    return bindSharedEvents(module);
  }

  public static AppModule_BindSharedEventsFactory create(AppModule module) {
    return new AppModule_BindSharedEventsFactory(module);
  }

  /**
   * This static form gives the value without a factory instance; checkNotNull throws
   * NullPointerException with the given message when the module returns null.
   */
  public static SharedEvents bindSharedEvents(AppModule instance) {
    return Preconditions.checkNotNull(instance.bindSharedEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

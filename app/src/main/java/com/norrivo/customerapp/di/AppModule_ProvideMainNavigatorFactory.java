/*
 * Dagger factory for Navigator: get() obtains SharedEvents through its provider, then passes them
 * to the module's provideMainNavigator, and a null navigator is rejected.
 */
package com.norrivo.customerapp.di;

import br.com.galtalix.lapp.app.navigator.Navigator;
import br.com.galtalix.lapp.app.navigator.SharedEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMainNavigatorFactory implements Factory<Navigator> {
  public final AppModule module;

  /**
   * Source of the SharedEvents handed to the navigator; it is called once per get(), so whether
   * navigators share one SharedEvents depends on what this provider returns.
   */
  public final Provider<SharedEvents> sharedEventsProvider;

  public AppModule_ProvideMainNavigatorFactory(AppModule module,
      Provider<SharedEvents> sharedEventsProvider) {
    this.module = module;
    this.sharedEventsProvider = sharedEventsProvider;
  }

  @Override
  public Navigator get() {
    return provideMainNavigator(module, sharedEventsProvider.get());
  }

  public static AppModule_ProvideMainNavigatorFactory create(AppModule module,
      Provider<SharedEvents> sharedEventsProvider) {
    return new AppModule_ProvideMainNavigatorFactory(module, sharedEventsProvider);
  }

  public static Navigator provideMainNavigator(AppModule instance, SharedEvents sharedEvents) {
    // checkNotNull throws NullPointerException with this message when the module returns no
    // navigator.
    return Preconditions.checkNotNull(instance.provideMainNavigator(sharedEvents), "Cannot return null from a non-@Nullable @Provides method");
  }
}

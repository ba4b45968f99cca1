/*
 * Dagger factory that wraps SharedPreferences into a SharedPreferenceProvider: get() takes the
 * preferences from its provider and passes them to the module's provideSharedPreferenceProvider.
 * The SharedPreferences dependency must therefore be resolvable before any provider value can be
 * built.
 */
package com.norrivo.customerapp.di;

import android.content.SharedPreferences;

import br.com.galtalix.lapp.app.SharedPreferenceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPreferenceProviderFactory implements Factory<SharedPreferenceProvider> {
  public final AppModule module;

  /**
   * Source of the SharedPreferences instance; it is invoked on each get(), so this provider
   * decides whether the same preferences object is reused.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvideSharedPreferenceProviderFactory(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferenceProvider get() {
    return provideSharedPreferenceProvider(module, sharedPreferencesProvider.get());
  }

  public static AppModule_ProvideSharedPreferenceProviderFactory create(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideSharedPreferenceProviderFactory(module, sharedPreferencesProvider);
  }

  public static SharedPreferenceProvider provideSharedPreferenceProvider(AppModule instance,
      SharedPreferences sharedPreferences) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSharedPreferenceProvider(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}

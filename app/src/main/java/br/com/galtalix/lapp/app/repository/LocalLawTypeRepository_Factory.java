/*
 * Builds LocalLawTypeRepository objects for Dagger. The factory holds a Provider of
 * SharedPreferenceProvider, and each get() pulls one preferences object from that provider and
 * passes it to newInstance, which calls the repository constructor.
 */
package br.com.galtalix.lapp.app.repository;

import br.com.galtalix.lapp.app.SharedPreferenceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalLawTypeRepository_Factory implements Factory<LocalLawTypeRepository> {
  public final Provider<SharedPreferenceProvider> preferencesProvider;

  public LocalLawTypeRepository_Factory(Provider<SharedPreferenceProvider> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocalLawTypeRepository get() {
    // The provider is asked again on every call, so whether repositories share one preferences
    // object depends on how that provider is scoped.
    return newInstance(preferencesProvider.get());
  }

  public static LocalLawTypeRepository_Factory create(
      Provider<SharedPreferenceProvider> preferencesProvider) {
    return new LocalLawTypeRepository_Factory(preferencesProvider);
  }

  public static LocalLawTypeRepository newInstance(SharedPreferenceProvider preferences) {
    return new LocalLawTypeRepository(preferences);
  }
}

/*
 * Builds RemoteLawTypeRepository objects for Dagger. The stored Api provider is queried on every
 * get(), and the result goes through newInstance into the repository constructor, so each call
 * gives a separate repository.
 */
package br.com.galtalix.lapp.app.repository;

import br.com.galtalix.lapp.app.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteLawTypeRepository_Factory implements Factory<RemoteLawTypeRepository> {
  public final Provider<Api> apiServiceProvider;

  public RemoteLawTypeRepository_Factory(Provider<Api> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RemoteLawTypeRepository get() {
    // The provider decides whether the Api instance is shared between repositories.
    return newInstance(apiServiceProvider.get());
  }

  public static RemoteLawTypeRepository_Factory create(Provider<Api> apiServiceProvider) {
    return new RemoteLawTypeRepository_Factory(apiServiceProvider);
  }

  public static RemoteLawTypeRepository newInstance(Api apiService) {
    return new RemoteLawTypeRepository(apiService);
  }
}

/*
 * Builds RemoteLawRepository objects for Dagger. Each get() takes an Api from the stored provider
 * and hands it to newInstance, which wraps it in a new repository; create() only stores the
 * provider.
 */
package br.com.galtalix.lapp.app.repository;

import br.com.galtalix.lapp.app.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteLawRepository_Factory implements Factory<RemoteLawRepository> {
  public final Provider<Api> apiServiceProvider;

  public RemoteLawRepository_Factory(Provider<Api> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RemoteLawRepository get() {
    // One Api lookup per call; a new repository is returned each time.
    return newInstance(apiServiceProvider.get());
  }

  public static RemoteLawRepository_Factory create(Provider<Api> apiServiceProvider) {
    return new RemoteLawRepository_Factory(apiServiceProvider);
  }

  public static RemoteLawRepository newInstance(Api apiService) {
    return new RemoteLawRepository(apiService);
  }
}

/*
 * Builds GetActsUsecase objects for Dagger. The factory stores a Provider of RemoteLawRepository;
 * get() obtains a repository from it and passes it to newInstance, which calls the use case
 * constructor, giving a new use case per call.
 */
package br.com.galtalix.lapp.domain.interactors;

import br.com.galtalix.lapp.app.repository.RemoteLawRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActsUsecase_Factory implements Factory<GetActsUsecase> {
  public final Provider<RemoteLawRepository> repositoryProvider;

  public GetActsUsecase_Factory(Provider<RemoteLawRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetActsUsecase get() {
    // The repository comes from the provider on each call, so its sharing follows the provider's
    // scope.
    return newInstance(repositoryProvider.get());
  }

  public static GetActsUsecase_Factory create(Provider<RemoteLawRepository> repositoryProvider) {
    return new GetActsUsecase_Factory(repositoryProvider);
  }

  public static GetActsUsecase newInstance(RemoteLawRepository repository) {
    return new GetActsUsecase(repository);
  }
}

/*
 * Builds GetAllLawTypesUsecase objects for Dagger from two providers: one for the remote law type
 * repository and one for the local one. Each get() pulls one instance from each provider and
 * passes them, remote first, to newInstance, which calls the use case constructor.
 */
package br.com.galtalix.lapp.domain.interactors;

import br.com.galtalix.lapp.app.repository.LocalLawTypeRepository;
import br.com.galtalix.lapp.app.repository.RemoteLawTypeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllLawTypesUsecase_Factory implements Factory<GetAllLawTypesUsecase> {
  /**
   * Source of the remote repository, the first constructor argument.
   */
  public final Provider<RemoteLawTypeRepository> repositoryProvider;

  /**
   * Source of the local repository, the second constructor argument.
   */
  public final Provider<LocalLawTypeRepository> localRepositoryProvider;

  public GetAllLawTypesUsecase_Factory(Provider<RemoteLawTypeRepository> repositoryProvider,
      Provider<LocalLawTypeRepository> localRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public GetAllLawTypesUsecase get() {
    // Both providers are queried on every call; argument order must match the constructor, remote
    // then local.
    return newInstance(repositoryProvider.get(), localRepositoryProvider.get());
  }

  public static GetAllLawTypesUsecase_Factory create(
      Provider<RemoteLawTypeRepository> repositoryProvider,
      Provider<LocalLawTypeRepository> localRepositoryProvider) {
    return new GetAllLawTypesUsecase_Factory(repositoryProvider, localRepositoryProvider);
  }

  public static GetAllLawTypesUsecase newInstance(RemoteLawTypeRepository repository,
      LocalLawTypeRepository localRepository) {
    return new GetAllLawTypesUsecase(repository, localRepository);
  }
}

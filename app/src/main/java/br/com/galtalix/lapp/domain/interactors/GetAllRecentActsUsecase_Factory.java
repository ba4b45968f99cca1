/*
 * Builds GetAllRecentActsUsecase objects for Dagger from three providers: the remote law
 * repository, the local law type repository and the LawMapper. Each get() pulls one instance from
 * each provider and passes them in that order to newInstance, which calls the use case
 * constructor, so every call returns a new use case.
 */
package br.com.galtalix.lapp.domain.interactors;

import br.com.galtalix.lapp.app.repository.LocalLawTypeRepository;
import br.com.galtalix.lapp.app.repository.RemoteLawRepository;
import br.com.galtalix.lapp.domain.interactors.mapper.LawMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllRecentActsUsecase_Factory implements Factory<GetAllRecentActsUsecase> {
  public final Provider<RemoteLawRepository> repositoryProvider;

  public final Provider<LocalLawTypeRepository> localRepositoryProvider;

  /**
   * Supplies the mapper, the third constructor argument.
   */
  public final Provider<LawMapper> mapperProvider;

  public GetAllRecentActsUsecase_Factory(Provider<RemoteLawRepository> repositoryProvider,
      Provider<LocalLawTypeRepository> localRepositoryProvider, Provider<LawMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetAllRecentActsUsecase get() {
    // All three providers are queried on every call; the order repository, local repository,
    // mapper must match the constructor parameters.
    return newInstance(repositoryProvider.get(), localRepositoryProvider.get(), mapperProvider.get());
  }

  public static GetAllRecentActsUsecase_Factory create(
      Provider<RemoteLawRepository> repositoryProvider,
      Provider<LocalLawTypeRepository> localRepositoryProvider, Provider<LawMapper> mapperProvider) {
    // create() only stores the providers; nothing is fetched until get() runs.
    return new GetAllRecentActsUsecase_Factory(repositoryProvider, localRepositoryProvider, mapperProvider);
  }

  public static GetAllRecentActsUsecase newInstance(RemoteLawRepository repository,
      LocalLawTypeRepository localRepository, LawMapper mapper) {
    return new GetAllRecentActsUsecase(repository, localRepository, mapper);
  }
}

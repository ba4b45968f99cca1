/*
 * Builds PostActsSearchUsecase objects for Dagger from three providers: the remote law repository,
 * the local law type repository and the LawMapper. Each get() pulls one instance from each and
 * passes them in that order to newInstance, which calls the use case constructor, so each call
 * gives a new use case.
 */
package br.com.galtalix.lapp.domain.interactors;

import br.com.galtalix.lapp.app.repository.LocalLawTypeRepository;
import br.com.galtalix.lapp.app.repository.RemoteLawRepository;
import br.com.galtalix.lapp.domain.interactors.mapper.LawMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostActsSearchUsecase_Factory implements Factory<PostActsSearchUsecase> {
  public final Provider<RemoteLawRepository> repositoryProvider;

  public final Provider<LocalLawTypeRepository> localRepositoryProvider;

  /**
   * Supplies the mapper, the third constructor argument.
   */
  public final Provider<LawMapper> mapperProvider;

  public PostActsSearchUsecase_Factory(Provider<RemoteLawRepository> repositoryProvider,
      Provider<LocalLawTypeRepository> localRepositoryProvider, Provider<LawMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PostActsSearchUsecase get() {
    // All three providers are queried on every call; arguments go in constructor order:
    // repository, local repository, mapper.
    return newInstance(repositoryProvider.get(), localRepositoryProvider.get(), mapperProvider.get());
  }

  public static PostActsSearchUsecase_Factory create(
      Provider<RemoteLawRepository> repositoryProvider,
      Provider<LocalLawTypeRepository> localRepositoryProvider, Provider<LawMapper> mapperProvider) {
    // create() only stores the providers; nothing is fetched until get() runs.
    return new PostActsSearchUsecase_Factory(repositoryProvider, localRepositoryProvider, mapperProvider);
  }

  public static PostActsSearchUsecase newInstance(RemoteLawRepository repository,
      LocalLawTypeRepository localRepository, LawMapper mapper) {
    return new PostActsSearchUsecase(repository, localRepository, mapper);
  }
}

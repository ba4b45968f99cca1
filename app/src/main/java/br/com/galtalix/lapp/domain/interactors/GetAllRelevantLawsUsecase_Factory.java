/*
 * Builds GetAllRelevantLawsUsecase objects for Dagger from a RemoteLawRepository provider and a
 * RelevantLawMapper provider. Each get() pulls one of each and passes them, repository first, to
 * newInstance, which calls the use case constructor.
 */
package br.com.galtalix.lapp.domain.interactors;

import br.com.galtalix.lapp.app.repository.RemoteLawRepository;
import br.com.galtalix.lapp.domain.interactors.mapper.RelevantLawMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllRelevantLawsUsecase_Factory implements Factory<GetAllRelevantLawsUsecase> {
  public final Provider<RemoteLawRepository> repositoryProvider;

  public final Provider<RelevantLawMapper> mapperProvider;

  public GetAllRelevantLawsUsecase_Factory(Provider<RemoteLawRepository> repositoryProvider,
      Provider<RelevantLawMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetAllRelevantLawsUsecase get() {
    // Both providers are asked on every call, so sharing of the repository and mapper follows each
    // provider's scope.
    return newInstance(repositoryProvider.get(), mapperProvider.get());
  }

  public static GetAllRelevantLawsUsecase_Factory create(
      Provider<RemoteLawRepository> repositoryProvider,
      Provider<RelevantLawMapper> mapperProvider) {
    // Only stores the providers; no instance is fetched yet.
    return new GetAllRelevantLawsUsecase_Factory(repositoryProvider, mapperProvider);
  }

  public static GetAllRelevantLawsUsecase newInstance(RemoteLawRepository repository,
      RelevantLawMapper mapper) {
    return new GetAllRelevantLawsUsecase(repository, mapper);
  }
}

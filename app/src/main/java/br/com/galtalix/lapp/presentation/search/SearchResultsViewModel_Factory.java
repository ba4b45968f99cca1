/*
 * Builds SearchResultsViewModel instances for Dagger from providers of scheduling, navigation,
 * analytics, the PostActsSearchUsecase and an Android Context. Construction only keeps the
 * providers. get resolves each one per call and forwards the values to newInstance, so separate
 * get calls produce separate view models that may or may not share dependencies.
 */
package br.com.galtalix.lapp.presentation.search;

import android.content.Context;

import br.com.galtalix.lapp.app.api.SchedulerProvider;
import br.com.galtalix.lapp.app.navigator.Navigator;
import br.com.galtalix.lapp.domain.interactors.PostActsSearchUsecase;
import br.com.galtalix.lapp.util.providers.AnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultsViewModel_Factory implements Factory<SearchResultsViewModel> {
  public final Provider<SchedulerProvider> schedulerProviderFacadeProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<AnalyticsProvider> analyticsProvider;

  /**
   * Supplies the search use case, the only dependency type that differs from the set used by
   * LawViewModel_Factory.
   */
  public final Provider<PostActsSearchUsecase> useCaseProvider;

  public final Provider<Context> contextProvider;

  public SearchResultsViewModel_Factory(
      Provider<SchedulerProvider> schedulerProviderFacadeProvider,
      Provider<Navigator> navigatorProvider, Provider<AnalyticsProvider> analyticsProvider,
      Provider<PostActsSearchUsecase> useCaseProvider, Provider<Context> contextProvider) {
    this.schedulerProviderFacadeProvider = schedulerProviderFacadeProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.useCaseProvider = useCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchResultsViewModel get() {
    // Reads the providers in the same order as the constructor's parameters. If one throws, the
    // later ones are never read and no view model is created.
    return newInstance(schedulerProviderFacadeProvider.get(), navigatorProvider.get(), analyticsProvider.get(), useCaseProvider.get(), contextProvider.get());
  }

  public static SearchResultsViewModel_Factory create(
      Provider<SchedulerProvider> schedulerProviderFacadeProvider,
      Provider<Navigator> navigatorProvider, Provider<AnalyticsProvider> analyticsProvider,
      Provider<PostActsSearchUsecase> useCaseProvider, Provider<Context> contextProvider) {
    return new SearchResultsViewModel_Factory(schedulerProviderFacadeProvider, navigatorProvider, analyticsProvider, useCaseProvider, contextProvider);
  }

  /**
   * Takes concrete dependencies directly, skipping the providers, with the argument order of the
   * SearchResultsViewModel constructor.
   */
  public static SearchResultsViewModel newInstance(SchedulerProvider schedulerProviderFacade,
      Navigator navigator, AnalyticsProvider analyticsProvider, PostActsSearchUsecase useCase,
      Context context) {
    return new SearchResultsViewModel(schedulerProviderFacade, navigator, analyticsProvider, useCase, context);
  }
}

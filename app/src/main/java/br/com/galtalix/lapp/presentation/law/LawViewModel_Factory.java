/*
 * Builds LawViewModel instances for Dagger from five Providers covering scheduling, navigation,
 * analytics, the GetActsUsecase and an Android Context. The providers are stored at construction
 * and resolved only inside get, each once per call. Every get therefore returns a new LawViewModel
 * built from whatever the providers supply at that moment.
 */
package br.com.galtalix.lapp.presentation.law;

import android.content.Context;

import br.com.galtalix.lapp.app.api.SchedulerProvider;
import br.com.galtalix.lapp.app.navigator.Navigator;
import br.com.galtalix.lapp.domain.interactors.GetActsUsecase;
import br.com.galtalix.lapp.util.providers.AnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LawViewModel_Factory implements Factory<LawViewModel> {
  public final Provider<SchedulerProvider> schedulerProviderFacadeProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<AnalyticsProvider> analyticsProvider;

  public final Provider<GetActsUsecase> useCaseProvider;

  public final Provider<Context> contextProvider;

  public LawViewModel_Factory(Provider<SchedulerProvider> schedulerProviderFacadeProvider,
      Provider<Navigator> navigatorProvider, Provider<AnalyticsProvider> analyticsProvider,
      Provider<GetActsUsecase> useCaseProvider, Provider<Context> contextProvider) {
    this.schedulerProviderFacadeProvider = schedulerProviderFacadeProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.useCaseProvider = useCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LawViewModel get() {
    // Arguments are read from the providers left to right in constructor order. An exception from
    // one provider stops the call before the later providers are read.
    return newInstance(schedulerProviderFacadeProvider.get(), navigatorProvider.get(), analyticsProvider.get(), useCaseProvider.get(), contextProvider.get());
  }

  public static LawViewModel_Factory create(
      Provider<SchedulerProvider> schedulerProviderFacadeProvider,
      Provider<Navigator> navigatorProvider, Provider<AnalyticsProvider> analyticsProvider,
      Provider<GetActsUsecase> useCaseProvider, Provider<Context> contextProvider) {
    return new LawViewModel_Factory(schedulerProviderFacadeProvider, navigatorProvider, analyticsProvider, useCaseProvider, contextProvider);
  }

  /**
   * Static path that takes ready values instead of providers, for callers that already hold the
   * dependencies.
   */
  public static LawViewModel newInstance(SchedulerProvider schedulerProviderFacade,
      Navigator navigator, AnalyticsProvider analyticsProvider, GetActsUsecase useCase,
      Context context) {
    return new LawViewModel(schedulerProviderFacade, navigator, analyticsProvider, useCase, context);
  }
}

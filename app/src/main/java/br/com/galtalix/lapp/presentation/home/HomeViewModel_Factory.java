/*
 * Builds HomeViewModel instances for Dagger from seven Providers: scheduling, navigation,
 * analytics, three use cases and an Android Context. The constructor and create only store the
 * providers, and nothing is resolved until get runs. get reads every provider once and passes the
 * values to newInstance in the order the HomeViewModel constructor expects. Calling get twice
 * yields two separate view models.
 */
package br.com.galtalix.lapp.presentation.home;

import android.content.Context;

import br.com.galtalix.lapp.app.api.SchedulerProvider;
import br.com.galtalix.lapp.app.navigator.Navigator;
import br.com.galtalix.lapp.domain.interactors.GetAllLawTypesUsecase;
import br.com.galtalix.lapp.domain.interactors.GetAllRecentActsUsecase;
import br.com.galtalix.lapp.domain.interactors.GetAllRelevantLawsUsecase;
import br.com.galtalix.lapp.util.providers.AnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  public final Provider<SchedulerProvider> schedulerProviderFacadeProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<AnalyticsProvider> analyticsProvider;

  /**
   * Supplies GetAllRecentActsUsecase. Together with relevantLawUseCaseProvider and
   * typesUseCaseProvider, it gives the view model its three use cases: recent acts, relevant laws
   * and law types.
   */
  public final Provider<GetAllRecentActsUsecase> useCaseProvider;

  public final Provider<GetAllRelevantLawsUsecase> relevantLawUseCaseProvider;

  public final Provider<GetAllLawTypesUsecase> typesUseCaseProvider;

  public final Provider<Context> contextProvider;

  public HomeViewModel_Factory(Provider<SchedulerProvider> schedulerProviderFacadeProvider,
      Provider<Navigator> navigatorProvider, Provider<AnalyticsProvider> analyticsProvider,
      Provider<GetAllRecentActsUsecase> useCaseProvider,
      Provider<GetAllRelevantLawsUsecase> relevantLawUseCaseProvider,
      Provider<GetAllLawTypesUsecase> typesUseCaseProvider, Provider<Context> contextProvider) {
    this.schedulerProviderFacadeProvider = schedulerProviderFacadeProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.useCaseProvider = useCaseProvider;
    this.relevantLawUseCaseProvider = relevantLawUseCaseProvider;
    this.typesUseCaseProvider = typesUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeViewModel get() {
    // Providers are read left to right in this order. If any provider throws, the call stops
    // before the later providers are touched, and no view model is made.
    return newInstance(schedulerProviderFacadeProvider.get(), navigatorProvider.get(), analyticsProvider.get(), useCaseProvider.get(), relevantLawUseCaseProvider.get(), typesUseCaseProvider.get(), contextProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<SchedulerProvider> schedulerProviderFacadeProvider,
      Provider<Navigator> navigatorProvider, Provider<AnalyticsProvider> analyticsProvider,
      Provider<GetAllRecentActsUsecase> useCaseProvider,
      Provider<GetAllRelevantLawsUsecase> relevantLawUseCaseProvider,
      Provider<GetAllLawTypesUsecase> typesUseCaseProvider, Provider<Context> contextProvider) {
    return new HomeViewModel_Factory(schedulerProviderFacadeProvider, navigatorProvider, analyticsProvider, useCaseProvider, relevantLawUseCaseProvider, typesUseCaseProvider, contextProvider);
  }

  /**
   * Lets callers build the view model from ready values without any Provider. The argument order
   * follows the HomeViewModel constructor.
   */
  public static HomeViewModel newInstance(SchedulerProvider schedulerProviderFacade,
      Navigator navigator, AnalyticsProvider analyticsProvider, GetAllRecentActsUsecase useCase,
      GetAllRelevantLawsUsecase relevantLawUseCase, GetAllLawTypesUsecase typesUseCase,
      Context context) {
    return new HomeViewModel(schedulerProviderFacade, navigator, analyticsProvider, useCase, relevantLawUseCase, typesUseCase, context);
  }
}

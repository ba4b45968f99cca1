/*
 * Builds SplashViewModel from four providers: a scheduler source, a navigator, analytics and a
 * Context. get asks each provider for a value in constructor order and passes them to newInstance,
 * the single place the SplashViewModel constructor is called. create is a static alternative to
 * the constructor. Values are pulled on every get, so two view models share a dependency only when
 * its provider returns the same instance, as a @Singleton binding does.
 */
package br.com.galtalix.lapp.presentation.splash;

import android.content.Context;

import br.com.galtalix.lapp.app.api.SchedulerProvider;
import br.com.galtalix.lapp.app.navigator.Navigator;
import br.com.galtalix.lapp.util.providers.AnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Each field holds a Provider rather than a value, so nothing is built until get runs.
   */
  public final Provider<SchedulerProvider> schedulerProviderFacadeProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<AnalyticsProvider> analyticsProvider;

  public final Provider<Context> contextProvider;

  public SplashViewModel_Factory(Provider<SchedulerProvider> schedulerProviderFacadeProvider,
      Provider<Navigator> navigatorProvider, Provider<AnalyticsProvider> analyticsProvider,
      Provider<Context> contextProvider) {
    this.schedulerProviderFacadeProvider = schedulerProviderFacadeProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SplashViewModel get() {
    // Providers are read in the constructor's parameter order, and each one is read on every call.
    return newInstance(schedulerProviderFacadeProvider.get(), navigatorProvider.get(), analyticsProvider.get(), contextProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<SchedulerProvider> schedulerProviderFacadeProvider,
      Provider<Navigator> navigatorProvider, Provider<AnalyticsProvider> analyticsProvider,
      Provider<Context> contextProvider) {
    return new SplashViewModel_Factory(schedulerProviderFacadeProvider, navigatorProvider, analyticsProvider, contextProvider);
  }

  public static SplashViewModel newInstance(SchedulerProvider schedulerProviderFacade,
      Navigator navigator, AnalyticsProvider analyticsProvider, Context context) {
    return new SplashViewModel(schedulerProviderFacade, navigator, analyticsProvider, context);
  }
}

/*
 * Backs the splash screen with a view model that adds nothing to BaseViewModel. Its injected
 * dependencies are passed straight to the base constructor.
 */
package br.com.galtalix.lapp.presentation.splash

import android.content.Context

import br.com.galtalix.lapp.app.api.SchedulerProvider
import br.com.galtalix.lapp.app.navigator.Navigator
import br.com.galtalix.lapp.presentation.BaseViewModel
import br.com.galtalix.lapp.util.providers.AnalyticsProvider

import javax.inject.Inject
import javax.inject.Named

class SplashViewModel @Inject constructor(
    schedulerProviderFacade: SchedulerProvider,
    @Named("main") navigator: Navigator,
    analyticsProvider: AnalyticsProvider,
    @Named("AppContext") context: Context
) : BaseViewModel(schedulerProviderFacade, navigator,  analyticsProvider, context) {


}

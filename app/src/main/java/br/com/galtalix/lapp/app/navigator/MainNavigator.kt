/*
 * Turns each dispatched navigation event into a fragment move, a back-stack pop, a browser launch
 * or an error dialog, using the base class helpers. The boolean it returns tells the base observer
 * whether to clear the event: true consumes it, and false leaves it pending in the shared
 * LiveData.
 */
package br.com.galtalix.lapp.app.navigator

import br.com.galtalix.lapp.R
import br.com.galtalix.lapp.util.annotations.OpenForTesting
import timber.log.Timber

@OpenForTesting
class MainNavigator(
    sharedEvents: SharedEvents
) : Navigator(sharedEvents) {
    override fun handleNavigationEvent(
        navigationState: Navigator.NavigationEventData,
        navController: NavigationController
    ): Boolean {

        Timber.d("MainNavigator navigation destination: " + navigationState.event.name)
        when (navigationState.event) {
            // The three screen events pass the payload through to the destination's Bundle.
            // SHOW_URL casts its payload to String, and both error events require a non-null
            // payload; any other shape throws.
            NavigationEvent.HOME -> navigate(R.id.homeFragment, navController, navigationState.data)
            NavigationEvent.SEARCH_RESULTS -> navigate(R.id.searchResultsFragment, navController, navigationState.data)
            NavigationEvent.LAW -> navigate(R.id.lawFragment, navController, navigationState.data)
            NavigationEvent.POP_BACKSTACK -> {
                // popBackStack returns false when nothing can be popped, so the event is reported
                // as unhandled and stays in the LiveData.
                if (!finish(navController))
                    return false
            }
            NavigationEvent.SHOW_URL -> openWebBrowser(navController, navigationState.data as String)
            NavigationEvent.FULL_SCREEN_ERROR -> showFullScreenError(navigationState.data!!, navController)
            NavigationEvent.ERROR_DIALOG -> showErrorDialog(navigationState.data!!, navController)
            else -> {
                // NOP and every other event without a case, such as SPLASH, REFER or
                // GIVE_FEEDBACK, end here and are reported as not handled.
                Timber.d("MainNavigator unknow navigation destination: ${navigationState.event.name}")
                return false
            }
        }
        return true
    }

}

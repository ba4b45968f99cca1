/*
 * Routes navigation through LiveData shared via SharedEvents. Callers dispatch a
 * NavigationEventData into navigationEvent, and observeEvents, bound to a lifecycle owner, passes
 * each value to the subclass's handleNavigationEvent together with a NavigationController. A
 * handled event is reset to null so it is not delivered again, while an unhandled one stays.
 * Results travel separately through navigationResultEvent, fed by setFinishData and read through
 * observeNavigationResult.
 */
package br.com.galtalix.lapp.app.navigator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import br.com.galtalix.lapp.components.FullScreenErrorViewModel
import br.com.galtalix.lapp.components.error.ErrorDialog
import br.com.galtalix.lapp.components.error.ErrorDialogViewModel
import br.com.galtalix.lapp.components.error.FullScreenErrorDialog
import br.com.galtalix.lapp.util.annotations.OpenForTesting
import java.io.Serializable

@OpenForTesting
abstract class Navigator(
    val sharedEvents: SharedEvents
) {
    enum class NavigationEvent {
        NOP,
        SPLASH,
        HOME,
        SEARCH_RESULTS,
        LAW,
        REFER,
        FINISH_REFER,
        POP_BACKSTACK,
        POP_BACKSTACK_WITH_DATA,
        GIVE_FEEDBACK,
        SHOW_URL,
        FULL_SCREEN_ERROR,
        ERROR_DIALOG,
    }

    /**
     * Pairs an event with an optional Serializable payload. The payload is what ends up in the
     * destination Bundle or is cast to a dialog model.
     */
    data class NavigationEventData(val event: NavigationEvent, val data: Serializable? = null)

    abstract fun handleNavigationEvent(
        navigationState: NavigationEventData,
        navController: NavigationController
    ): Boolean

    /**
     * Both getters read through sharedEvents, so every Navigator built over the same SharedEvents
     * instance shares one event stream and one result stream.
     */
    val navigationEvent: MutableLiveData<NavigationEventData>
        get() = sharedEvents.navigationEvent
    private val navigationResultEvent
        get() = sharedEvents.navigationResultEvent

    fun dispatchNavigationEvent(event: NavigationEvent, data: Serializable) {
        // Uses setValue, which LiveData only allows on the main thread.
        navigationEvent.value = NavigationEventData(event, data)
    }

    fun dispatchNavigationEvent(event: NavigationEvent) {
        navigationEvent.value = NavigationEventData(event)
    }

    fun finish(navController: NavigationController) = navController.finish()

    fun navigate(
        locationId: Int,
        navController: NavigationController,
        data: Serializable? = null
    ) {
        // Replaces the pending event with NOP before navigating, so an observer attached at the
        // destination receives NOP instead of repeating this navigation.
        sharedEvents.navigationEvent.value =
            NavigationEventData(NavigationEvent.NOP)
        navController.navigate(locationId, data)
    }

    fun observeEvents(owner: LifecycleOwner, navController: NavigationController) {
        navigationEvent.observe(owner, object : Observer<NavigationEventData> {
            override fun onChanged(it: NavigationEventData?) {
                // Events are handled only while the owner is at least STARTED. A true result
                // clears the shared value to null, so later observers do not receive that event
                // again.
                if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    if (it != null && handleNavigationEvent(it, navController)) navigationEvent.value = null
                }
            }
        })
    }

    fun observeNavigationResult(owner: LifecycleOwner, observer: Observer<in Serializable>) {
        navigationResultEvent.observe(owner, observer)
    }

    fun openEmailClient(navController: NavigationController) {
        navController.openEmailClient()
    }

    fun openWebBrowser(navController: NavigationController, url: String) {
        navController.openWebBrowser(url)
    }

    fun setFinishData(data: Serializable?) {
        // Null results are dropped, so result observers only ever see a non-null payload.
        data?.let { sharedEvents.navigationResultEvent.value = it }
    }

    fun showErrorDialog(data: Serializable, navController: NavigationController) {
        // The payload must be an ErrorDialogViewModel, otherwise the cast throws. With no
        // exitAction in the model, closing the dialog pops the back stack.
        val model = data as ErrorDialogViewModel
        val exitAction: () -> Unit = model.exitAction ?: { navController.finish() }
        navController.showDialog(ErrorDialog(model.errorTitle, model.errorContent, exitAction))
    }

    fun showFullScreenError(data: Serializable, navController: NavigationController) {
        // Same defaulting as showErrorDialog, with a FullScreenErrorViewModel that also carries
        // the recovery action.
        val model = data as FullScreenErrorViewModel
        val exitAction: () -> Unit = model.exitAction ?: { navController.finish() }
        navController.showDialog(FullScreenErrorDialog(model.recoveryAction, exitAction))
    }

    companion object {
        const val MAIN = "main"
        const val FEEDBACK="feedback"
        const val RATE="rate"
    }
}

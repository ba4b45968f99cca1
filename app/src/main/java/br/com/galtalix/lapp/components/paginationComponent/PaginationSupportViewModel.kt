/*
 * Base view model for paged lists. requestMoreElements fetches the next page only when no request
 * is running and more pages remain. Subclasses load the page data in getPageDataFromServer.
 */
package br.com.galtalix.lapp.components.paginationComponent

import android.content.Context
import br.com.galtalix.lapp.app.api.SchedulerProvider
import br.com.galtalix.lapp.app.navigator.Navigator
import br.com.galtalix.lapp.presentation.BaseViewModel
import br.com.galtalix.lapp.util.annotations.OpenForTesting
import br.com.galtalix.lapp.util.providers.AnalyticsProvider

@OpenForTesting
abstract class PaginationSupportViewModel(
    schedulerProviderFacade: SchedulerProvider,
    navigator: Navigator,
    analyticsProvider: AnalyticsProvider,
    context: Context
) : BaseViewModel(
    schedulerProviderFacade, navigator, analyticsProvider, context
) {

    companion object {
        const val FIRST_PAGE = 1
    }

    var hasMoreElements = false
    var requestMoreElementsInProgress = false
    var currentPageRequested = FIRST_PAGE

    fun requestMoreElements() {
        if (!this.requestMoreElementsInProgress) {
            // The flag is set even when hasMoreElements is false, so later calls do nothing until
            // a subclass clears it.
            this.requestMoreElementsInProgress = true
            if (this.hasMoreElements) {
                // Pre-increment: starting from page 1, the first call requests page 2.
                getPageDataFromServer(++this.currentPageRequested)
            }
        }
    }

    abstract fun getPageDataFromServer(currentPageRequested: Int)
}

/*
 * Connects a SwipeRefreshLayout's pull gesture to a view model. On refresh, if no load is running,
 * it clears the view model's data, then the adapter through the callback, then asks the view model
 * to fetch again.
 */
package br.com.galtalix.lapp.components.pulltorefresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

object PullToRefreshComponentHandler {

    fun setupSwipeToRefreshLayout(swipeToRefreshLayout: SwipeRefreshLayout,
                                  viewModel: PullToRefreshViewModelContract,
                                  clearAdapterContent: () -> Unit) {

        swipeToRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (!viewModel.isLoading()) {
                    viewModel.clearAllData()
                    clearAdapterContent()
                    viewModel.resetToRequestNewElements()
                }
                // Runs whether or not a reload started, so the spinner is hidden immediately
                // rather than tracking the load.
                swipeToRefreshLayout.isRefreshing = false
            }
        })
    }
}

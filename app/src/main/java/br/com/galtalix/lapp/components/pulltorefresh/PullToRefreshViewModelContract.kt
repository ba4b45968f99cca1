/*
 * The calls the pull-to-refresh handler makes on a view model, in declared order.
 */
package br.com.galtalix.lapp.components.pulltorefresh

interface PullToRefreshViewModelContract {
    fun isLoading(): Boolean
    fun clearAllData()
    fun resetToRequestNewElements()
}

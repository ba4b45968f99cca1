/*
 * Calls onLoadMore when the last visible item of a scrolling list comes within VISIBLE_THRESHOLD
 * of the end. It then holds off until the item count grows past the count seen before.
 */
package br.com.galtalix.lapp.components

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

private const val VISIBLE_THRESHOLD = 1

class EndlessOnScrollListener(
    private val onLoadMore: () -> Unit
) : RecyclerView.OnScrollListener() {
    private var previousTotal = VISIBLE_THRESHOLD
    /**
     * These start as true and 1, so no load fires until the list first holds more than one item.
     */
    private var isLoading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Skips calls made while the list is not being scrolled, such as those after a layout
        // pass.
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) return

        val totalItemCount = recyclerView.layoutManager?.itemCount
        // The layout manager must be a LinearLayoutManager; a null or different one fails this
        // cast.
        val lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager)
            .findLastVisibleItemPosition()

        totalItemCount?.let {
            if (isLoading && totalItemCount > previousTotal) {
                isLoading = false
                previousTotal = totalItemCount
            }
        }

        totalItemCount?.let {
            // Example: with 20 items and last visible position 19, 20 <= 19 + 1 fires once. The
            // next call waits until there are more than 20 items.
            if (!isLoading && (totalItemCount <= lastVisibleItem + VISIBLE_THRESHOLD)) {
                onLoadMore()
                isLoading = true
            }
        }
    }
}

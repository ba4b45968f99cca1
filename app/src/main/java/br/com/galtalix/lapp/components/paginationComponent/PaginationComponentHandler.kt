/*
 * Adds a scroll listener that asks the given view model for the next page when the last list item
 * becomes visible.
 */
package br.com.galtalix.lapp.components.paginationComponent

import androidx.recyclerview.widget.RecyclerView

object PaginationComponentHandler {

    fun setupRecyclerView(recyclerView: RecyclerView, viewModel: PaginationSupportViewModel) {
        recyclerView.addOnScrollListener(
            PaginationOnScrollListener(
                viewModel
            )
        )
    }
}

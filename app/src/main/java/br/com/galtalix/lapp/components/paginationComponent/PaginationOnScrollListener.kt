package br.com.galtalix.lapp.components.paginationComponent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PaginationOnScrollListener(private val paginationSupportViewModel: PaginationSupportViewModel): RecyclerView.OnScrollListener() {

    companion object {
        const val OFF_SET = 1
    }

    /**
     * Only LinearLayoutManager and its subclasses are handled; other layouts never paginate.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.let {
            val current = it.findLastVisibleItemPosition()
            val count = recyclerView.adapter?.itemCount?.minus(OFF_SET)
            // With 20 items this fires when position 19 is visible. On every scroll tick that
            // reaches the end it fires again, and the view model's in-progress flag drops the
            // repeats.
            // An empty list shows no position, which must not read as its last one.
            if (count != null && current != RecyclerView.NO_POSITION && current == count) {
                paginationSupportViewModel.requestMoreElements()
            }
        }
    }

}

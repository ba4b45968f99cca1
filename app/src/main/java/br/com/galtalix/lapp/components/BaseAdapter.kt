/*
 * Generic RecyclerView adapter that turns business models into adapter items with map and draws
 * them with bind. setup replaces the list, and addElements appends pages. When hasMultipleLayouts
 * is true, the position is used as the view type, so layoutRes gets one call per position. The
 * adapter keeps the attached RecyclerView so that setup can clear its view pool.
 */
package br.com.galtalix.lapp.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<ModelItem, AdapterItem>(
    val map: (List<ModelItem>) -> List<AdapterItem>,
    private val bind: (AdapterItem, View) -> Unit
) : RecyclerView.Adapter<BaseAdapter.BaseViewHolder>() {

    /**
     * Holds mapped adapter items, never raw models; bind reads them by position.
     */
    val items = arrayListOf<AdapterItem>()
    private var recyclerView: RecyclerView? = null

    abstract fun hasMultipleLayouts(): Boolean

    /**
     * Return Recicler ID to Layout
     * */
    @LayoutRes
    abstract fun layoutRes(viewType: Int = 0): Int

    /**
     * Model To show in list when recicler not have items
     * Return a default item to list and shwos instead of empty state
     * */
    abstract fun emptyState(): AdapterItem?


    override fun getItemViewType(position: Int) =
        if (hasMultipleLayouts()) position else super.getItemViewType(position)


    override fun getItemCount() = items.size


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * Setup recicler to this new items.
     * @param newItems with buisness models
     * */
    open fun setup(newItems: List<ModelItem>) {
        items.clear()
        if (hasMultipleLayouts()) {
            // With multiple layouts, view types are positions, so pooled views from the old list
            // could carry a layout that no longer fits that position after new items arrive.
            recyclerView?.recycledViewPool?.clear()
        }

        // For an empty list the single emptyState item is shown, and if that is null the list
        // stays empty.
        if (!newItems.isNullOrEmpty()) {
            items.addAll(map.invoke(newItems))
        } else {
            emptyState()?.let {
                items.add(it)
            }
        }

        notifyDataSetChanged()
    }

    /**
    ** Add items and notifyItemRangeInserted to show paging data.
     * @param newElements with buisness models
     * */
    fun addElements(newElements: List<ModelItem>) {
        val positionInserted = items.size
        items.addAll(map.invoke(newElements))
        // The inserted count comes from newElements.size, so map is expected to yield one item per
        // model. For example, with 10 items and 5 new models, positions 10 to 14 are notified.
        notifyItemRangeInserted(positionInserted, newElements.size)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bind.invoke(items[position], holder.itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(
                if (hasMultipleLayouts()) layoutRes(viewType) else layoutRes(),
                parent, false
            ).rootView
        )

    open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

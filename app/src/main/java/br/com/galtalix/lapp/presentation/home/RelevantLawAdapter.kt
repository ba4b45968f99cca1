/*
 * Renders each RelevantLaw as a row whose background and icon come from RelevantLawAsset, looked
 * up by the law's title, with the title as text and row taps passed to the caller's listener.
 */
package br.com.galtalix.lapp.presentation.home

import android.widget.ImageView
import android.widget.TextView
import br.com.galtalix.lapp.R
import br.com.galtalix.lapp.app.api.vo.response.RelevantLaw
import br.com.galtalix.lapp.components.BaseAdapter
import br.com.galtalix.lapp.components.RelevantLawAsset

class RelevantLawAdapter(private val clickListener: (RelevantLaw) -> Unit)
    : BaseAdapter<RelevantLaw, RelevantLaw>(map = { it }, bind = { law, itemView ->

    val icon = RelevantLawAsset.getRelevantLawAsset(law.titulo)

    itemView.setBackgroundResource(icon.backgroundRes)

    itemView.findViewById<ImageView>(R.id.RelevantLawIcon).apply {
        this.setImageResource(icon.iconRes)
    }

    itemView.findViewById<TextView>(R.id.RelevantLawTitle).apply {
        text = law.titulo
    }

    itemView.setOnClickListener { clickListener(law) }
}){
    override fun getItemCount(): Int = items.size

    override fun hasMultipleLayouts(): Boolean = false

    override fun layoutRes(viewType: Int): Int = R.layout.row_item_relevant_law

    override fun emptyState(): Nothing? = null
}

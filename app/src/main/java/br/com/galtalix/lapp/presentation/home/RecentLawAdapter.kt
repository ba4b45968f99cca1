/*
 * Shows each Law in a single-layout row with type, a number/year title plus summary, and date,
 * passing row taps to the caller's listener.
 */
package br.com.galtalix.lapp.presentation.home

import android.widget.TextView
import br.com.galtalix.lapp.R
import br.com.galtalix.lapp.app.api.vo.response.Law
import br.com.galtalix.lapp.components.BaseAdapter

class RecentLawAdapter(private val clickListener: (Law) -> Unit)
    : BaseAdapter<Law, Law>(map = { it }, bind = { law, itemView ->

    itemView.findViewById<TextView>(R.id.tv_type).apply {
        text = law.tipo_nome
    }

    val ementa = law.ementa?.replace("---", "")?.replace("--", "")
    itemView.findViewById<TextView>(R.id.tv_title).apply {
        text = "${law.tipo_nome} ${law.numero}/${law.ano}\n$ementa"
    }

    itemView.findViewById<TextView>(R.id.tv_date).apply {
        text = law.data
    }

    itemView.setOnClickListener { clickListener(law) }
}) {
    override fun getItemCount(): Int = items.size

    override fun hasMultipleLayouts(): Boolean = false

    override fun layoutRes(viewType: Int): Int = R.layout.row_item_law

    override fun emptyState(): Nothing? = null
}

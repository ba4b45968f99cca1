/*
 * Shows one law act. After the view is inflated, setupView wires pull-to-refresh, the attachment
 * button and, for a law with consolidation, a version picker. setupObservers then binds the view
 * model's act, loading and error streams to the screen. The view model comes from
 * viewModelFactory, which has to be injected before createViewModel runs. Picking a version stores
 * it on the view model and calls resetToRequestNewElements, and whatever act then arrives replaces
 * the title and text.
 */
package br.com.galtalix.lapp.presentation.law

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import br.com.galtalix.lapp.R
import br.com.galtalix.lapp.app.api.vo.response.Law
import br.com.galtalix.lapp.components.LoadingCard
import br.com.galtalix.lapp.components.Picker
import br.com.galtalix.lapp.components.pulltorefresh.PullToRefreshComponentHandler
import br.com.galtalix.lapp.di.Injectable
import br.com.galtalix.lapp.presentation.BaseFragment
import br.com.galtalix.lapp.util.extensions.asHtml
import br.com.galtalix.lapp.util.extensions.show

/**
 * Shows the act of the Law handed in as "data": its title and text, in the version chosen.
 */
class LawFragment : BaseFragment<LawViewModel>(), Injectable {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_law, container, false)

    /**
     * Both helpers call requireView, which only succeeds once onCreateView has returned a view, so
     * they cannot run any earlier.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupObservers()
    }

    /**
     * Scoped to this fragment, so the same LawViewModel outlives a view recreation and is cleared
     * with the fragment.
     */
    override fun createViewModel(): LawViewModel =
        ViewModelProvider(this, viewModelFactory).get(LawViewModel::class.java)

    private fun setupView() {
        // Refresh is handed to the handler together with viewModel, and the empty lambda adds no
        // work of the fragment's own.
        PullToRefreshComponentHandler.setupSwipeToRefreshLayout(
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_list), viewModel
        ) {}

        requireView().findViewById<Button>(R.id.law_attachment).setOnClickListener {
            // lawAttachmentFileURI is read at click time, so it reflects whatever act is loaded at
            // that moment.
            navController().downloadFile(viewModel.lawAttachmentFileURI)
        }

        // Only a law with consolidation has versions to choose from.
        if ((viewModel.params.value as? Law)?.tem_consolidacao == true) {
            // Labels are indexed by ActType ordinal, so the array needs one entry per enum
            // constant in declaration order; for example, the constant with ordinal 1 shows
            // labels[1].
            val labels = resources.getStringArray(R.array.act_type_array)
            requireView().findViewById<Picker>(R.id.law_version).apply {
                // Starts on the version the view model already holds, so a recreated view keeps
                // the earlier choice.
                selectedIndex = viewModel.actType.ordinal
                text = labels[selectedIndex]
                // The options are all ActType constants, each shown through its label by ordinal;
                // the last lambda runs when one is picked.
                setOptions(ActType.values().toList(), { labels[it.ordinal] }) { actType ->
                    viewModel.actType = actType
                    viewModel.resetToRequestNewElements()
                }
                // The picker is made visible only in this branch; for other laws it keeps its
                // layout default.
                show(true)
            }
        }
    }

    private fun setupObservers() {
        // A null act blanks the title and text and hides the attachment button but leaves the
        // error panel as it is; a non-null act also hides the error panel.
        viewModel.onActData.observe(viewLifecycleOwner, Observer { act ->
            requireView().findViewById<TextView>(R.id.law_title).text = act?.titulo
            requireView().findViewById<TextView>(R.id.law_text).text = act?.integra?.asHtml()
            // For example, a null or "" link_s3 hides the button, and any non-empty link shows it.
            requireView().findViewById<Button>(R.id.law_attachment).show(act?.link_s3.isNullOrEmpty().not())
            if (act != null) requireView().findViewById<LinearLayout>(R.id.message_error).show(false)
        })

        viewModel.loading.observe(viewLifecycleOwner, Observer { isLoading ->
            requireView().findViewById<LoadingCard>(R.id.loading_card).show(isLoading)
        })

        // Any emission reveals the error panel whatever its value; only a later non-null act hides
        // it again.
        viewModel.showError.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<LinearLayout>(R.id.message_error).show(true)
        })
    }
}

/*
 * Shows search results in a list whose contents and visibility are driven by view model LiveData.
 * onViewCreated runs setupView first, installing the RecentLawAdapter, pull-to-refresh, pagination
 * and the search button, and only then setupObservers, so the adapter exists before any list data
 * is delivered. The observers switch between three states: results list, error message and empty
 * state. Each state shows its own view and hides the other two, while the loading card follows the
 * loading flag on its own.
 */
package br.com.galtalix.lapp.presentation.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import br.com.galtalix.lapp.R
import br.com.galtalix.lapp.components.paginationComponent.PaginationComponentHandler
import br.com.galtalix.lapp.components.pulltorefresh.PullToRefreshComponentHandler
import br.com.galtalix.lapp.di.Injectable
import br.com.galtalix.lapp.presentation.BaseFragment
import br.com.galtalix.lapp.presentation.home.RecentLawAdapter
import br.com.galtalix.lapp.util.extensions.show

import kotlinx.android.synthetic.main.fragment_search_results.view.*

import timber.log.Timber

class SearchResultsFragment : BaseFragment<SearchResultsViewModel>(), Injectable {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        return inflater.inflate(
            R.layout.fragment_search_results, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupObservers()
    }

    private fun setupObservers() {
        // Any emission shows the error state; the emitted value is never read. This observer uses
        // the fragment as lifecycle owner, unlike the others, which use viewLifecycleOwner.
        viewModel.showError.observe(this, Observer { show ->
            requireView().message_error.show(true)
            requireView().law_list.show(false)
            requireView().empty_inbox_container.show(false)
        })

        // The value is reset before observing, so the first delivery is an empty list, which the
        // isNotEmpty check skips. Results held in the view model are not drawn again until a new
        // non-empty list is posted.
        viewModel.onLawData.value = emptyList()
        viewModel.onLawData.observe(viewLifecycleOwner, Observer { elements ->
            if (elements.isNotEmpty()) {
                (requireView().law_list.adapter as? RecentLawAdapter)?.clear()
                Timber.d("law_list_items size " + elements.size)
                (requireView().law_list.adapter as? RecentLawAdapter)?.addElements(elements.distinctBy { it.id })
                requireView().law_list.show(true)
                requireView().empty_inbox_container.show(false)
                requireView().message_error.show(false)
                requireView().searchInput.setText(viewModel.term)
                // The hit count is converted to a string before being formatted into the resource
                // text.
                requireView().title_search_result_ocurrencies.text = resources.getString(R.string.title_search_result_ocurrencies, viewModel.hits.toString())
                requireView().title_search_result.text = resources.getString(R.string.title_search_result, viewModel.term)
                requireView().title_search_result_ocurrencies.show(true)
                requireView().title_search_result.show(true)
            }
        })

        // Any emission shows the empty state; the emitted value is ignored.
        viewModel.emptyStateEvent.observe(viewLifecycleOwner, Observer { show ->
            requireView().empty_inbox_container.show(true)
            requireView().law_list.show(false)
            requireView().message_error.show(false)
        })

        viewModel.loading.observe(viewLifecycleOwner, Observer { isLoading ->
            requireView().loading_card?.show(isLoading)
        })
    }

    override fun createViewModel(): SearchResultsViewModel {
        // The view model is scoped to this fragment through the injected factory.
        return ViewModelProvider(this, viewModelFactory).get(SearchResultsViewModel::class.java)
    }

    private fun setupView() {
        // Clicking a row hands that row's item to onLawClicked.
        requireView().law_list.adapter = RecentLawAdapter { viewModel.onLawClicked(it) }
        context?.let { context ->
            val refreshBgColor = ContextCompat.getColor(context, R.color.app_page)
            requireView().swipe_refresh_list.setProgressBackgroundColorSchemeColor(refreshBgColor)
        }
        context?.let { context ->
            val refreshIconColor = ContextCompat.getColor(context, R.color.app_blue1)
            requireView().swipe_refresh_list.setColorSchemeColors(refreshIconColor)
        }
        // cleanAdapterContent is passed as a callback, giving the refresh handler a way to empty
        // the list.
        PullToRefreshComponentHandler.setupSwipeToRefreshLayout(requireView().swipe_refresh_list, viewModel, this::cleanAdapterContent)
        PaginationComponentHandler.setupRecyclerView(requireView().law_list, viewModel)
        requireView().law_list.setHasFixedSize(true)
        // The current text of searchInput is read at click time and forwarded as the search term.
        requireView().searchAction.setOnClickListener {
            with(requireView().searchInput) {
              viewModel.onDoSearchClicked(this.text.toString())
            }
        }
    }

    private fun showElementsFromViewModel() {
        val elements = viewModel.lawList
        // The adapter is emptied first so that setup starts from a clean list.
        cleanAdapterContent()
        (requireView().law_list.adapter as? RecentLawAdapter)?.setup(elements)
    }

    private fun cleanAdapterContent() {
        (requireView().law_list.adapter as? RecentLawAdapter)?.clear()
    }
}

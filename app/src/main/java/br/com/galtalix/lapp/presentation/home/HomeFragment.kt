/*
 * Builds the home screen: a vertical list of recent laws, a horizontal carousel of relevant laws,
 * a quick search box, an advanced-search dialog and a banner that shows when the device is
 * offline. onViewCreated first runs setupView, which attaches the adapters, pull-to-refresh and
 * click handlers, and then setupObservers, which starts the loads and sends each LiveData result
 * to the adapters and to the visibility of the list, empty and error views. User actions go to
 * HomeViewModel methods, which feed those same LiveData streams. A connectivity broadcast receiver
 * is active only between onStart and onStop.
 */
package br.com.galtalix.lapp.presentation.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import br.com.galtalix.lapp.R
import br.com.galtalix.lapp.app.api.vo.response.Law
import br.com.galtalix.lapp.app.api.vo.response.RelevantLaw
import br.com.galtalix.lapp.app.api.vo.response.SearchRequest
import br.com.galtalix.lapp.components.LoadingCard
import br.com.galtalix.lapp.components.pulltorefresh.PullToRefreshComponentHandler
import br.com.galtalix.lapp.di.Injectable
import br.com.galtalix.lapp.presentation.BaseFragment
import br.com.galtalix.lapp.util.Version
import br.com.galtalix.lapp.util.extensions.DateMask
import br.com.galtalix.lapp.util.extensions.show

/**
 * Gets its view model from createViewModel through the BaseFragment contract, and implements
 * Injectable so that the injected viewModelFactory is available when the view model is created.
 */
class HomeFragment : BaseFragment<HomeViewModel>(), Injectable {

    /**
     * Listens for connectivity changes. The extra is true only when no network is left, and it
     * defaults to false, so a broadcast without the extra counts as connected.
     */
    var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val isOffLine = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
            if (isOffLine) disconnected() else connected()
        }
    }

    /**
     * Used as the clear callback for pull-to-refresh. It empties the recent-law adapter and does
     * nothing if the view is gone or the list holds another adapter type.
     */
    private fun cleanAdapterContent() {
        val rvLawList = view?.findViewById<RecyclerView>(R.id.law_list)
        val recentLawAdapter = rvLawList?.adapter as? RecentLawAdapter
        recentLawAdapter?.clear()
    }

    /**
     * Hides the offline banner. The view lookup is null-safe because a broadcast may arrive when
     * no view exists.
     */
    private fun connected() {
        view?.findViewById<LinearLayoutCompat>(R.id.connectivity)?.show(false)
    }

    private fun disconnected() {
        view?.findViewById<LinearLayoutCompat>(R.id.connectivity)?.show(true)
    }

    /**
     * Must run after setupView. The observers cast each list's adapter with as?, so if the adapter
     * were not attached yet the cast would give null and the data would be dropped without an
     * error.
     */
    private fun setupObservers() {
        viewModel.getTypes()
        viewModel.getRelevantLaws()
        // Resets both lists to empty before the observers are added. Each observer is then called
        // at once with that empty list when it is registered.
        viewModel.onLawData.value = emptyList()
        viewModel.onRelevantLawData.value = emptyList()

        // The error, data and empty-state observers each show one of the three content views
        // (error message, law list, empty container) and hide the other two, so only one of them
        // is visible at a time.
        viewModel.showError.observe(this, Observer {
            view?.findViewById<LinearLayout>(R.id.message_error)?.show(true)
            view?.findViewById<RecyclerView>(R.id.law_list)?.show(false)
            view?.findViewById<ConstraintLayout>(R.id.empty_inbox_container)?.show(false)
        })

        viewModel.onLawData.observe(viewLifecycleOwner, androidx.lifecycle.Observer { list ->
            val rvLawList = view?.findViewById<RecyclerView>(R.id.law_list)
            val recentLawAdapter = rvLawList?.adapter as? RecentLawAdapter

            recentLawAdapter?.addElements(list)
            rvLawList?.show(true)
            view?.findViewById<ConstraintLayout>(R.id.empty_inbox_container)?.show(false)
            view?.findViewById<LinearLayout>(R.id.message_error)?.show(false)
        })

        viewModel.onRelevantLawData.observe(viewLifecycleOwner, androidx.lifecycle.Observer { list ->
            val rvRelevantLawsList = view?.findViewById<RecyclerView>(R.id.relevant_laws_list)
            val relevantLawsAdapter =
                rvRelevantLawsList?.adapter as? RelevantLawAdapter

            relevantLawsAdapter?.addElements(list)
            rvRelevantLawsList?.show(true)
        })

        viewModel.emptyStateEvent.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer {
                view?.findViewById<ConstraintLayout>(R.id.empty_inbox_container)
                    ?.show(true)
                view?.findViewById<RecyclerView>(R.id.law_list)?.show(false)
                view?.findViewById<LinearLayout>(R.id.message_error)?.show(false)
            }
        )

        // The loading card's visibility follows the boolean emitted by loading directly.
        viewModel.loading.observe(viewLifecycleOwner, androidx.lifecycle.Observer { loading ->
            view?.findViewById<LoadingCard>(R.id.loading_card)?.show(loading)
        })
    }

    /**
     * Attaches the adapters and restores any cached lists before the layout manager and the
     * handlers are set up. Each click on a list item goes to the matching view model method.
     */
    private fun setupView() {
        view?.findViewById<RecyclerView>(R.id.law_list)?.apply {
            adapter = RecentLawAdapter {
                viewModel.onLawClicked(it)
            }
        }

        view?.findViewById<RecyclerView>(R.id.relevant_laws_list)?.apply {
            adapter = RelevantLawAdapter {
                viewModel.onRelevantLawClicked(it)
            }
        }

        context?.let {
            view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_list)
                ?.setProgressBackgroundColorSchemeColor(
                    ContextCompat.getColor(
                        it,
                        R.color.app_page
                    )
                )
        }

        context?.let {
            view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_list)?.setColorSchemeColors(
                ContextCompat.getColor(
                    it,
                    R.color.app_blue1
                )
            )
        }

        // Hands the refresh layout, the view model and cleanAdapterContent, as a function
        // reference, to the shared pull-to-refresh helper.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_list)?.let {
            PullToRefreshComponentHandler.setupSwipeToRefreshLayout(it, viewModel, ::cleanAdapterContent)
        }

        // Tells RecyclerView that adapter changes do not change its own size, so content updates
        // do not trigger a full relayout of the list.
        view?.findViewById<RecyclerView>(R.id.law_list)?.setHasFixedSize(true)
        view?.findViewById<RecyclerView>(R.id.relevant_laws_list)?.setHasFixedSize(true)

        // Runs after the adapters above are set, because it fills them with lists the view model
        // already holds, for example when the view is recreated.
        showElementsFromViewModel()

        val recyclerLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Sets how many items of this horizontal list are prefetched while it is nested in a
        // scrolling parent.
        recyclerLayoutManager.apply { initialPrefetchItemCount = 5 }

        view?.findViewById<RecyclerView>(R.id.relevant_laws_list)?.apply {
            layoutManager = recyclerLayoutManager
            // Makes the carousel settle with the nearest card snapped to the centre after a fling.
            LinearSnapHelper().attachToRecyclerView(this)
        }

        view?.findViewById<ImageButton>(R.id.search_filter_button)?.setOnClickListener {
            val resource: Resources = resources
            val searchTypesArray = resource.getStringArray(R.array.search_type_array)
            val consolidationArray = resource.getStringArray(R.array.consolidation_status_array)

            // Shadows the fragment property with a non-null context for the adapters below. It
            // throws if the fragment is detached when the button is tapped.
            val context = context ?: throw IllegalStateException("Activity cannot be null")

            val wrapper = ContextThemeWrapper(context, R.style.CustomDialog)
            val builder = AlertDialog.Builder(wrapper)

            // Inflated with no parent, so the layout's root layout params are not applied; the
            // dialog hosts the view through setView.
            val view = requireActivity().layoutInflater.inflate(R.layout.include_home_search, null)
            // These locals are captured by the spinner listeners and read by the positive button.
            // They start as blank text and type -1 each time the dialog opens.
            var searchType = ""
            var lawType = -1
            var consolidationStatus = ""

            view.findViewById<Spinner>(R.id.law_type_field)?.apply {
                // If lawTypeNames is null, this spinner gets no adapter and no listener, and
                // lawType stays -1.
                viewModel.lawTypeNames?.let { data ->
                    ArrayAdapter(
                        context, R.layout.spinner_item, data
                    ).also { adapter ->
                        adapter.setDropDownViewResource(R.layout.spinner_dropdown_layout)
                        this.adapter = adapter
                    }

                    this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onNothingSelected(parent: AdapterView<*>?) {
                            searchType = ""
                        }

                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // The spinner shows lawTypeNames: position 0 is its blank entry (no
                            // type, -1) and position i shows lawTypes[i - 1]. A type whose id is
                            // null is sent as 0.
                            viewModel.lawTypes.value?.let { data ->
                                lawType = if (position == 0) -1 else data[position - 1].id ?: 0
                            }
                        }
                    }
                }
            }

            view.findViewById<Spinner>(R.id.search_type_field)?.apply {
                ArrayAdapter(
                    context, R.layout.spinner_item, searchTypesArray
                ).also { adapter ->
                    adapter.setDropDownViewResource(R.layout.spinner_dropdown_layout)
                    this.adapter = adapter
                }

                // Starts on the first entry of the array. If no selection reaches the listener,
                // searchType stays blank, and the mapping below then falls back to full-text
                // search.
                setSelection(0)

                this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        searchType = ""
                    }

                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Stores the displayed label itself; the search-type mapping later
                        // compares it with the SEARCH_TYPE_* constants.
                        searchType = searchTypesArray[position]
                    }
                }
            }

            view.findViewById<Spinner>(R.id.consolidation_status_field)?.apply {
                ArrayAdapter(
                    context, R.layout.spinner_item, consolidationArray
                ).also { adapter ->
                    adapter.setDropDownViewResource(R.layout.spinner_dropdown_layout)
                    this.adapter = adapter
                }

                setSelection(0)

                this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        consolidationStatus = ""
                    }

                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Like searchType, this stores the visible label, which is turned into a
                        // numeric status code when the search is submitted.
                        consolidationStatus = consolidationArray[position]
                    }
                }
            }

            builder.setView(view)

            // Both date fields get a DateMask watcher. Their text is later sent unchanged as
            // data_inicial and data_final.
            view.findViewById<EditText>(R.id.date_start)?.let { mask ->
                mask.addTextChangedListener(DateMask())
            }

            view.findViewById<EditText>(R.id.date_end)?.let { mask ->
                mask.addTextChangedListener(DateMask())
            }

            builder.setPositiveButton(R.string.search) { dialog, _ ->
                val query = view.findViewById<EditText>(R.id.query_field).text.toString()
                val dateStart = view.findViewById<EditText>(R.id.date_start).text.toString()
                val dateEnd = view.findViewById<EditText>(R.id.date_end).text.toString()

                view.findViewById<Spinner>(R.id.search_type_field).selectedItem.toString()

                view.findViewById<Spinner>(R.id.consolidation_status_field).selectedItem.toString()

                // Converts the label into the API code: "Em vigor" gives 5, "Revogadas" gives 1,
                // and "Todas", a blank value or any other label gives 0, because the when below
                // has no else branch.
                var consolidationStatusApiParam = 0
                when (consolidationStatus) {
                    CONSOLIDATION_STATUS_ALL -> consolidationStatusApiParam = 0
                    CONSOLIDATION_STATUS_RULING -> consolidationStatusApiParam = 5
                    CONSOLIDATION_STATUS_REVOKED -> consolidationStatusApiParam = 1
                }

                // "Número" gives ["numero"] and "Ementa" gives ["ementa"]. "Íntegra" and any label
                // that matches nothing, including a blank one, give ["integra"].
                val filterSearchType = when(searchType) {
                    SEARCH_TYPE_NUMBER -> listOf("numero")
                    SEARCH_TYPE_FULL -> listOf("integra")
                    SEARCH_TYPE_SUMMARY -> listOf("ementa")
                    else -> listOf("integra")
                }

                // Always a single-element list, for example [-1] for the blank entry or [12] for a
                // type whose id is 12.
                val lawTypesApiParam: List<Int> = listOf(lawType)

                viewModel.onDoAdvancedSearchClicked(
                    SearchRequest(
                        tipo = lawTypesApiParam,
                        status_consolidacao = consolidationStatusApiParam,
                        q = query,
                        data_inicial = dateStart,
                        data_final = dateEnd,
                        fieldsearch = filterSearchType
                    )
                )

                // The dialog closes after the search request has been handed to the view model.
                dialog.dismiss()
            }

            builder.setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }

            builder.setTitle(getString(R.string.advanced_search_title))

            builder.create()?.run {
                builder.show() ?: throw IllegalStateException("Activity cannot be null")
            }
        }

        // Quick search: sends the current text of the search input to the view model without any
        // filters.
        view?.findViewById<ImageButton>(R.id.searchAction)?.setOnClickListener {
            val search = view?.findViewById<EditText>(R.id.searchInput)
            viewModel.onDoSearchClicked(term = search?.text.toString())
        }

        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayShowHomeEnabled(false)

        // An empty title keeps the toolbar from showing text next to the search field.
        view?.findViewById<Toolbar>(R.id.toolbar)?.title = ""
        view?.findViewById<EditText>(R.id.searchInput)?.clearFocus()

        view?.findViewById<TextView>(R.id.app_version)?.text = Version.numberLabel()
    }

    /**
     * Fills the adapters through setup with lists the view model still holds. A null list is
     * skipped, so its adapter keeps whatever it already has.
     */
    private fun showElementsFromViewModel() {
        viewModel.lawList?.let { lawList ->
            val lawAdapter = view?.findViewById<RecyclerView>(R.id.law_list)?.adapter as? RecentLawAdapter
            lawAdapter?.setup(newItems = lawList)
        }

        viewModel.relevantLawList?.let { relevantLawList ->
            val relevantLawsAdapter = view?.findViewById<RecyclerView>(R.id.relevant_laws_list)?.adapter as? RelevantLawAdapter
            relevantLawsAdapter?.setup(newItems = relevantLawList)
        }
    }

    /**
     * Scoped to this fragment's ViewModelStore, so repeated calls return the same HomeViewModel
     * instance while the fragment lives.
     */
    override fun createViewModel(): HomeViewModel =
        ViewModelProvider(this, viewModelFactory).get(HomeViewModel::class.java)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container.
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so the two calls stay paired.
        // Unregistering a receiver that is not registered throws IllegalArgumentException.
        requireActivity().registerReceiver(
            broadcastReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    override fun onStop() {
        super.onStop()
        requireActivity().unregisterReceiver(broadcastReceiver)
    }

    /**
     * The order matters: setupView has to attach the adapters before setupObservers casts and
     * fills them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupObservers()
    }

    /**
     * These strings are matched exactly against the labels chosen in the spinners. They must equal
     * the entries in search_type_array and consolidation_status_array, or the mappings fall back
     * to their defaults.
     */
    companion object {
        const val CONSOLIDATION_STATUS_ALL = "Todas"
        const val CONSOLIDATION_STATUS_RULING = "Em vigor"
        const val CONSOLIDATION_STATUS_REVOKED = "Revogadas"
        const val SEARCH_TYPE_NUMBER = "Número"
        const val SEARCH_TYPE_FULL = "Íntegra"
        const val SEARCH_TYPE_SUMMARY = "Ementa"
    }
}

/*
 * Runs a law search and pages through its results. onAttached turns the navigation params into a
 * request object (a SimpleSearchRequest for a plain term, or a copy of a given SearchRequest),
 * loads the law types, then fetches the first page. Each fetch copies the request with the page
 * number, sends it as Gson JSON through the use case, maps the data with the loaded types and
 * appends it to lawList. That list then goes out through onLawData, or through emptyStateEvent
 * while it is still empty. A new term or a refresh clears lawList and starts again from page 1.
 */
package br.com.galtalix.lapp.presentation.search

import android.content.Context

import androidx.lifecycle.MutableLiveData

import br.com.galtalix.lapp.app.api.SchedulerProvider
import br.com.galtalix.lapp.app.api.vo.response.Law
import br.com.galtalix.lapp.app.api.vo.response.LawType
import br.com.galtalix.lapp.app.api.vo.response.SearchRequest
import br.com.galtalix.lapp.app.api.vo.response.SimpleSearchRequest
import br.com.galtalix.lapp.app.navigator.Navigator
import br.com.galtalix.lapp.components.paginationComponent.PaginationSupportViewModel
import br.com.galtalix.lapp.components.pulltorefresh.PullToRefreshViewModelContract
import br.com.galtalix.lapp.domain.interactors.PostActsSearchUsecase
import br.com.galtalix.lapp.domain.interactors.mapper.LawMapper
import br.com.galtalix.lapp.util.SingleLiveEvent
import br.com.galtalix.lapp.util.extensions.subscribeWithDefaultHandlers
import br.com.galtalix.lapp.util.providers.AnalyticsProvider

import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class SearchResultsViewModel @Inject constructor(
    schedulerProviderFacade: SchedulerProvider,
    @Named("main") navigator: Navigator,
    analyticsProvider: AnalyticsProvider,
    private val useCase: PostActsSearchUsecase,
    @Named("AppContext") context: Context
) : PaginationSupportViewModel(schedulerProviderFacade, navigator, analyticsProvider, context),
    PullToRefreshViewModelContract {
    companion object {
        /**
         * Page size passed as the first argument of every request object built here.
         */
        const val PAGE_SIZE = 20
    }

    /**
     * Holds a SimpleSearchRequest or a SearchRequest, depending on the params type. It stays null
     * if no params were given, and is serialized with Gson, with the page asked for, on every page
     * fetch.
     */
    var requestObject: Any? = null
    val lawList = ArrayList<Law>()

    /**
     * Total hit count from the latest response; hasMoreElements is worked out from it.
     */
    var hits = 0
    val onLawData = MutableLiveData<List<Law>>()
    /**
     * Law types used to map each page, so they must be set before the first fetch.
     */
    val onLawTypeData = MutableLiveData<List<LawType>>()
    val emptyStateEvent = MutableLiveData<Boolean>()
    val showError = SingleLiveEvent<Boolean>()

    var searchRequest: SearchRequest = SearchRequest()
    var term = ""
    val mapper = LawMapper()

    /**
     * Empties the accumulated results and shows an empty list; setValue means this must run on the
     * main thread.
     */
    override fun clearAllData() {
        lawList.clear()
        onLawData.setValue(listOf())

    }

    override fun getPageDataFromServer(page: Int) {

        // Each request carries the page asked for.
        val request = when (val search = requestObject) {
            is SimpleSearchRequest -> search.copy(page = page)
            is SearchRequest -> search.copy(page = page)
            else -> search
        }
        // The subscription is kept in disposables. A retry asks for the same page again, and an
        // error turns loading off and posts true to showError.
        disposables.add(
            useCase.doSearch(Gson().toJson(request))
                .doOnSubscribe {
                    // Shows loading once the request is subscribed; postValue lets this run off
                    // the main thread.
                    loading.postValue(true)
                }.subscribeWithDefaultHandlers(this,
                    retryHandler = {
                        getPageDataFromServer(page)
                    },
                    onNext = { it ->
                        loading.postValue(false)
                        hits = it.hits

                        this.hasMoreElements = lawList.size < it.hits
                        this.requestMoreElementsInProgress = false
                        lawList.addAll(mapper.map(it.data, onLawTypeData.value))

                        if (lawList.isEmpty()) {
                            // Reached only when no law has arrived on any page fetched since the
                            // list was last cleared.
                            emptyStateEvent.postValue(true)
                        } else {
                            // Publishes the whole accumulated list, not just the new page.
                            onLawData.postValue(lawList)
                        }
                    },
                    onError = {
                        loading.postValue(false)
                        showError.postValue(true)
                    }
                )
        )
    }

    override fun onAttached() {
        super.onAttached()
        val params = params.value

        // Params of any other type leave requestObject and term unchanged.
        if (params != null) {
            if (this.params.value is String) {
                term = params as String
                requestObject = SimpleSearchRequest(PAGE_SIZE, currentPageRequested,term)
                Timber.d("params %s", "String")
            }

            if (params is SearchRequest) {
                requestObject = SearchRequest(
                    PAGE_SIZE,
                    page = currentPageRequested,
                    q = params.q,
                    status_consolidacao = params.status_consolidacao,
                    fieldsearch = params.fieldsearch,
                    data_final = params.data_final,
                    data_inicial = params.data_inicial,
                    tipo = params.tipo
                )
                term = params.q
                Timber.d("params %s", "SearchRequest")
            }
            Timber.d("Termo %s", term)
        }
        // Must come before the fetch below, because each response is mapped with
        // onLawTypeData.value; a null result from loadTypes leaves the types null.
        onLawTypeData.setValue(useCase.loadTypes()?.data)

        // Cleared so that attaching again does not append a second copy of the first page, which
        // is the page asked for again.
        lawList.clear()
        currentPageRequested = FIRST_PAGE
        getPageDataFromServer(currentPageRequested)

    }

    /**
     * A loading value that was never set counts as not loading.
     */
    override fun isLoading(): Boolean {
        val loading = loading.value
        return loading ?: false
    }

    fun onDoSearchClicked(newTerm: String) {
        term = newTerm
        // An advanced search keeps its filters and swaps in only the new q; a simple or missing
        // request becomes a new SimpleSearchRequest on FIRST_PAGE. For example, a SearchRequest
        // with tipo set and q "a", searched again for "b", keeps tipo and gets q "b".
        requestObject = (requestObject as? SearchRequest)?.copy(q = newTerm)
            ?: SimpleSearchRequest(PAGE_SIZE, FIRST_PAGE, newTerm)
        currentPageRequested = 1
        lawList.clear()
        getPageDataFromServer(currentPageRequested)
    }

    fun onLawClicked(law: Law) {
        (navigator).dispatchNavigationEvent(Navigator.NavigationEvent.LAW, law)
    }

    /**
     * A refresh restarts from page 1 with the same request and drops all loaded laws.
     */
    override fun resetToRequestNewElements() {
        currentPageRequested = 1
        lawList.clear()
        getPageDataFromServer(currentPageRequested)
    }

}

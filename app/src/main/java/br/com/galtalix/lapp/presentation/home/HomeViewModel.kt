/*
 * Backs the home screen by loading recent acts, relevant laws and law types through three use
 * cases and publishing them through LiveData. It also turns clicks into navigation events. Each
 * loader checks connectivity first and does nothing when offline. It then adds its subscription to
 * the shared disposables and passes itself back as the retry handler. Only the recent-acts load
 * starts automatically, from onAttached, and pull-to-refresh reuses it.
 */
package br.com.galtalix.lapp.presentation.home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import br.com.galtalix.lapp.app.api.SchedulerProvider
import br.com.galtalix.lapp.app.api.vo.response.Law
import br.com.galtalix.lapp.app.api.vo.response.LawType
import br.com.galtalix.lapp.app.api.vo.response.RelevantLaw
import br.com.galtalix.lapp.app.api.vo.response.SearchRequest
import br.com.galtalix.lapp.app.navigator.Navigator
import br.com.galtalix.lapp.components.pulltorefresh.PullToRefreshViewModelContract
import br.com.galtalix.lapp.domain.interactors.GetAllLawTypesUsecase
import br.com.galtalix.lapp.domain.interactors.GetAllRecentActsUsecase
import br.com.galtalix.lapp.domain.interactors.GetAllRelevantLawsUsecase
import br.com.galtalix.lapp.presentation.BaseViewModel
import br.com.galtalix.lapp.util.NetworkUtils
import br.com.galtalix.lapp.util.SingleLiveEvent
import br.com.galtalix.lapp.util.annotations.OpenForTesting
import br.com.galtalix.lapp.util.extensions.subscribeWithDefaultHandlers
import br.com.galtalix.lapp.util.providers.AnalyticsProvider
import javax.inject.Inject
import javax.inject.Named

@OpenForTesting
class HomeViewModel @Inject constructor(
    schedulerProviderFacade: SchedulerProvider,
    @Named("main") navigator: Navigator,
    analyticsProvider: AnalyticsProvider,
    private val useCase: GetAllRecentActsUsecase,
    private val relevantLawUseCase: GetAllRelevantLawsUsecase,
    private val typesUseCase: GetAllLawTypesUsecase,
    @Named("AppContext")
    context: Context
) :
    BaseViewModel(schedulerProviderFacade, navigator, analyticsProvider, context),
    PullToRefreshViewModelContract {

    /**
     * Accumulates recent acts across loads; only clearAllData empties it.
     */
    val lawList = arrayListOf<Law>()
    /**
     * Holds only relevant laws with a non-null titulo, rebuilt on each successful load.
     */
    val relevantLawList = arrayListOf<RelevantLaw>()

    val onLawData = MutableLiveData<List<Law>>()
    val onRelevantLawData = MutableLiveData<List<RelevantLaw>>()
    val emptyStateEvent = MutableLiveData<Boolean>()
    val showError = SingleLiveEvent<Boolean>()

    val lawTypes = MutableLiveData<List<LawType>>()
    /**
     * Law type names behind a leading empty entry, rebuilt on each successful types load.
     */
    var lawTypeNames = arrayListOf<String>()

    override fun clearAllData() {
        // The empty list posted next makes observers drop what they showed, and the next
        // getPageDataFromServer appends to an empty lawList.
        lawList.clear()
        onLawData.value = listOf()
    }


    fun getPageDataFromServer() {
        // When offline nothing is posted, so the loading, error and empty states stay as they
        // were.
        if (NetworkUtils(context).isInternetAvailable()) {
            // The empty check runs on the accumulated lawList, but onLawData receives only the new
            // batch. With 3 acts already held and an empty batch, no empty state is raised and an
            // empty list is posted. With nothing held and an empty batch, emptyStateEvent gets
            // true.
            disposables.add(
                useCase.execute()
                    .doOnSubscribe {
                        loading.postValue(true)
                    }
                    .subscribeWithDefaultHandlers(
                        this,
                        retryHandler = { getPageDataFromServer() },
                        onNext = {
                            loading.postValue(false)
                            lawList.addAll(it)
                            if (lawList.isEmpty())
                                emptyStateEvent.postValue(true)
                            else
                                onLawData.postValue(it)
                        },
                        onError = {
                            loading.postValue(false)
                            showError.postValue(true)
                        }
                    )
            )
        }
    }

    fun getRelevantLaws() {
        if (NetworkUtils(context).isInternetAvailable()) {
            // onRelevantLawData gets the full batch, including entries without titulo, whereas
            // relevantLawList keeps only the titled ones.
            disposables.add(
                relevantLawUseCase.execute()
                    .subscribeWithDefaultHandlers(
                        this,
                        retryHandler = { getRelevantLaws() },
                        onNext = {
                            onRelevantLawData.postValue(it)
                            relevantLawList.clear()
                            it.forEach { law ->
                                if (law.titulo != null) {
                                    relevantLawList.add(law)
                                }
                            }
                        },
                        // errors are silently ignored
                        onError = {
                        }
                    )
            )
        }
    }

    fun getTypes() {
        if (NetworkUtils(context).isInternetAvailable()) {
            // After saving the result through the use case, lawTypeNames is rebuilt as an empty
            // string followed by each non-null nome: types named A, null, B give "", "A", "B".
            disposables.add(
                typesUseCase.execute()
                    .subscribeWithDefaultHandlers(
                        this,
                        retryHandler = { getTypes() },
                        onNext = { result ->
                            typesUseCase.save(result)
                            this.lawTypes.postValue(result.data)
                            this.lawTypeNames.apply {
                                clear()
                                add("")
                                result.data.forEach {
                                    it.nome?.let { nome -> this.add(nome) }

                                }

                            }
                        },
                        // errors are silently ignored
                        onError = {
                        }
                    )
            )
        }
    }


    override fun isLoading(): Boolean {
        // A LiveData that was never set reports null, which counts as not loading.
        return loading.value ?: false
    }

    override fun onAttached() {
        super.onAttached()
        // Only the recent-acts load starts on attach; relevant laws and types need their own
        // calls.
        getPageDataFromServer()
    }

    fun onDoAdvancedSearchClicked(
        request: SearchRequest,
        successEvent: ((Boolean) -> Unit)? = null
    ) {
        // Sends the whole advanced search request to the search results destination;
        // onDoSearchClicked does the same with a plain term.
        navigator.dispatchNavigationEvent(
            Navigator.NavigationEvent.SEARCH_RESULTS,
            request
        )
    }

    fun onDoSearchClicked(term: String, successEvent: ((Boolean) -> Unit)? = null) {
        navigator.dispatchNavigationEvent(
            Navigator.NavigationEvent.SEARCH_RESULTS,
            term
        )
    }

    fun onLawClicked(law: Law, successEvent: ((Boolean) -> Unit)? = null) {
      navigator.dispatchNavigationEvent(
            Navigator.NavigationEvent.LAW,
            law
        )

    }


    fun onRelevantLawClicked(law: RelevantLaw) {
        // A non-empty linkExterno opens as a URL. A null or empty one falls through to the run
        // branch, which opens the law screen with a Law built only from leiId as its string id.
        law.linkExterno?.takeIf { it.isNotEmpty() }?.also { linkExterno ->
            val url = externalUrl(linkExterno)
            url?.let {
                navigator.dispatchNavigationEvent(
                    Navigator.NavigationEvent.SHOW_URL,
                    url
                )
            }
        } ?: kotlin.run {
            navigator.dispatchNavigationEvent(
                Navigator.NavigationEvent.LAW,
                Law(
                    id = law.leiId.toString(),
                )
            )
        }


    }

    /**
     * Nothing is cleared here, so lawList keeps its earlier entries unless clearAllData runs
     * first.
     */
    override fun resetToRequestNewElements() = getPageDataFromServer()

    companion object {
        // Returns the link unchanged, so the url check in onRelevantLawClicked always passes.
        fun externalUrl(url: String): String = url
    }
}

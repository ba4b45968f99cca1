/*
 * Loads one law act for display and exposes it to the screen through LiveData. onAttached reads
 * the Law passed in params, stores its id, chooses actType from tem_consolidacao and calls
 * getPageDataFromServer, which picks one of three use-case requests by actType. Each request
 * clears the previous act and sets loading when subscribed. On success it posts the Act and
 * derives the attachment name and URI from link_s3. Pull-to-refresh and the retry handler re-enter
 * the same method with the stored id, so id must be set before they run.
 */
package br.com.galtalix.lapp.presentation.law

import android.content.Context

import androidx.lifecycle.MutableLiveData

import br.com.galtalix.lapp.app.api.SchedulerProvider
import br.com.galtalix.lapp.app.api.vo.response.Act
import br.com.galtalix.lapp.app.api.vo.response.Law
import br.com.galtalix.lapp.app.navigator.Navigator
import br.com.galtalix.lapp.components.pulltorefresh.PullToRefreshViewModelContract
import br.com.galtalix.lapp.domain.interactors.GetActsUsecase
import br.com.galtalix.lapp.presentation.BaseViewModel
import br.com.galtalix.lapp.util.SingleLiveEvent
import br.com.galtalix.lapp.util.extensions.subscribeWithDefaultHandlers
import br.com.galtalix.lapp.util.providers.AnalyticsProvider

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class LawViewModel @Inject constructor(
    schedulerProviderFacade: SchedulerProvider,
    @param:Named("main") navigator: Navigator,
    analyticsProvider: AnalyticsProvider,
    val useCase: GetActsUsecase,
    @param:Named("AppContext") context: Context
) : BaseViewModel(schedulerProviderFacade, navigator, analyticsProvider, context),
    PullToRefreshViewModelContract {

    /**
     * Posting null empties the screen, so observers of onActData must accept a null Act.
     */
    override fun clearAllData() {
        this.onActData.postValue(null)
    }

    /**
     * Each call adds another subscription to disposables; nothing here disposes a request that is
     * still in flight.
     */
    fun getPageDataFromServer(id: String) {
        disposables.add(
            when (actType) {
                ActType.ORIGINAL -> {
                    useCase.getLawByID(id)
                        .doOnSubscribe {
                            // Runs at subscription, before any result, so the old act is cleared
                            // and the spinner shown first.
                            this.loading.postValue(true)
                            clearAllData()
                        }.subscribeWithDefaultHandlers(this@LawViewModel, {
                            // Handler that re-issues the same request with the same id and the
                            // current actType.
                            getPageDataFromServer(id)
                        }, {
                            this.loading.postValue(false)
                            this.onActData.postValue(it)
                            // Attachment fields change only when link_s3 is non-null, otherwise
                            // values from an earlier act stay. Example: "docs/lei/123.pdf" has its
                            // last '/' at 8, so the name is "123.pdf". A link without '/' gives -1
                            // and keeps the whole string.
                            it.link_s3?.let { link ->
                                lawAttachmentFileName =
                                    link.substring(link.lastIndexOf('/') + 1, link.length)
                                // The URI is built from the act id, not from link_s3.
                                lawAttachmentFileURI =
                                    "https://api.portal.example/leis-institucionais/leis/${it.id}/original"
                            }
                        }, {
                            // Hides the spinner and fires the one-shot error event.
                            this.loading.postValue(false)
                            this.showError.postValue(true)
                        })
                }
                // Same handling as ORIGINAL; only the use-case request differs.
                ActType.CONSOLIDATED -> {
                    useCase.getConsolidatedLawByID(id)
                        .doOnSubscribe {
                            this.loading.postValue(true)
                            clearAllData()
                        }.subscribeWithDefaultHandlers(this@LawViewModel, {
                            getPageDataFromServer(id)
                        }, {
                            this.loading.postValue(false)
                            this.onActData.postValue(it)
                            it.link_s3?.let { link ->
                                lawAttachmentFileName =
                                    link.substring(link.lastIndexOf('/') + 1, link.length)
                                lawAttachmentFileURI =
                                    "https://api.portal.example/leis-institucionais/leis/${it.id}/original"
                            }
                        }, {
                            this.loading.postValue(false)
                            this.showError.postValue(true)
                        })
                }
                // onAttached only sets CONSOLIDATED or ORIGINAL, so this branch runs only after
                // actType is assigned COMPILED through its public setter.
                ActType.COMPILED -> {
                    useCase.getCompiledLawByID(id)
                        .doOnSubscribe {
                            this.loading.postValue(true)
                            clearAllData()
                        }.subscribeWithDefaultHandlers(this@LawViewModel, {
                            getPageDataFromServer(id)
                        }, { law ->
                            this.loading.postValue(false)
                            this.onActData.postValue(law)
                            law.link_s3?.let { link ->
                                lawAttachmentFileName =
                                    link.substring(link.lastIndexOf('/') + 1, link.length)
                                lawAttachmentFileURI =
                                    "https://api.portal.example/leis-institucionais/leis/${law.id}/original"
                            }
                        }, {
                            this.loading.postValue(false)
                            this.showError.postValue(true)
                        })
                }
            }
        )
    }

    lateinit var id: String
    lateinit var law: Law
    val onActData = MutableLiveData<Act>()
    val showError = SingleLiveEvent<Boolean>()
    /**
     * A null loading value, as before any request, counts as not loading.
     */
    override fun isLoading(): Boolean = loading.value ?: false
    var lawAttachmentFileURI: String = ""
    var lawAttachmentFileName: String = ""
    var termo: String = ""
    /**
     * Read on every call of getPageDataFromServer, including retries and refreshes.
     */
    var actType: ActType = ActType.ORIGINAL

    override fun onAttached() {
        super.onAttached()
        // Does nothing when no params were given; a value that is not a Law makes the cast throw.
        params.value?.let { param ->
            param as Law
            this.id = param.id
            this.law = param
            // Laws with a consolidated text load that version by default.
            actType =
                if (this.law.tem_consolidacao) ActType.CONSOLIDATED else ActType.ORIGINAL
            Timber.d("tem_consolidacao ${this.law.tem_consolidacao}")
            Timber.d("Tipo $actType")
            getPageDataFromServer(this.id)
        }
    }

    /**
     * Forwards the tapped law as the payload of the LAW navigation event.
     */
    fun onLawClicked(law: Law) = navigator.dispatchNavigationEvent(Navigator.NavigationEvent.LAW, law)

    /**
     * Relies on onAttached having set id; before that the lateinit access throws.
     */
    override fun resetToRequestNewElements() {
        getPageDataFromServer(this.id)
    }
}

/*
 * Shared state and helpers for screen view models. params, loading and recoverableError are
 * LiveData that BaseFragment fills and observes, and disposables holds Rx subscriptions until the
 * view model is cleared. Errors are shown inline by posting a PageErrorViewModel to
 * recoverableError, or as a dialog or full screen by dispatching a navigation event that carries
 * the retry action.
 */
package br.com.galtalix.lapp.presentation

import android.content.Context
import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.galtalix.lapp.app.api.SchedulerProvider
import br.com.galtalix.lapp.app.navigator.Navigator
import br.com.galtalix.lapp.components.FullScreenErrorViewModel
import br.com.galtalix.lapp.components.error.ErrorDialogViewModel
import br.com.galtalix.lapp.components.error.PageErrorType
import br.com.galtalix.lapp.components.error.PageErrorViewModel
import br.com.galtalix.lapp.util.annotations.OpenForTesting
import br.com.galtalix.lapp.util.providers.AnalyticsProvider
import io.reactivex.disposables.CompositeDisposable
import java.io.Serializable

@OpenForTesting
abstract class BaseViewModel(
    val schedulerProviderFacade: SchedulerProvider,
    val navigator: Navigator,
    val analyticsProvider: AnalyticsProvider,
    val context: Context
) : ViewModel() {

    val params: MutableLiveData<Serializable> = MutableLiveData()

    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val recoverableError: MutableLiveData<PageErrorViewModel> = MutableLiveData()

    val disposables = CompositeDisposable()

    fun hideNetworkError() {
        recoverableError.value = PageErrorViewModel(PageErrorType.NO_ERROR)
    }

    @CallSuper
    open fun onAttached() {
        recoverableError.value =
            PageErrorViewModel(PageErrorType.NO_ERROR)
    }

    fun onDetach() {}

    /**
     * clear disposes every added subscription and leaves the container usable.
     */
    override fun onCleared() {
        disposables.clear()
    }

    fun onFragmentResult(data: Serializable) {

    }

    fun showError(errorType: PageErrorType) {
        recoverableError.value =
            PageErrorViewModel(errorType)
    }

    /**
     * The dialog's exit action runs the retry handler if one was given and otherwise does nothing.
     */
    fun showErrorDialog(errorTitle: String, errorContent: String, retryHandler: (() -> Unit)?) {
        navigator.dispatchNavigationEvent(
            event = Navigator.NavigationEvent.ERROR_DIALOG,
            data = ErrorDialogViewModel(
                errorTitle = errorTitle,
                errorContent = errorContent,
                exitAction = {
                    retryHandler?.invoke()
                }
            )
        )
    }

    fun showFullScreenError(retryHandler: () -> Unit) {
        navigator.dispatchNavigationEvent(
            event = Navigator.NavigationEvent.FULL_SCREEN_ERROR,
            data = FullScreenErrorViewModel({
                retryHandler()
            })
        )
    }

    /**
     * Unlike the dialog, this error stays inline; the retry goes to the PageError that
     * BaseFragment builds.
     */
    fun showNetworkError(
        retry: (() -> Unit)
    ) {
        recoverableError.value =
            PageErrorViewModel(
                PageErrorType.NETWORK,
                retry
            )
    }
}

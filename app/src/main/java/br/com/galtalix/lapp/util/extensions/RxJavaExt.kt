/*
 * Extensions that connect an Observable to a BaseViewModel. The scheduler helpers move work onto
 * the io scheduler and deliver results on the ui scheduler. The subscribe helper sets and clears
 * the view model's loading flag around the stream. applyErrorHandling passes AppException failures
 * to identityThrowable and then passes the error on. Callers normally use subscribe or
 * subscribeWithDefaultHandlers, which apply all of these in a fixed order and return the
 * Disposable.
 */
package br.com.galtalix.lapp.util.extensions

import br.com.galtalix.lapp.app.api.AppException
import br.com.galtalix.lapp.app.api.SchedulerProvider
import br.com.galtalix.lapp.presentation.BaseViewModel
import br.com.galtalix.lapp.util.BehaviourSubjectDecorator
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import timber.log.Timber

fun <T> Observable<T>.applyErrorHandling(
        viewModel: BaseViewModel,
        recoveryHandler: (() -> Unit)? = null
): Observable<T> {
    // Any stale network error is cleared on every new subscription. The resume function then
    // re-emits the same throwable, so downstream doOnError and onError still run.
    return doOnSubscribe { viewModel.hideNetworkError() }
            .onErrorResumeNext(Function { throwable ->
                identityThrowable(throwable, viewModel, recoveryHandler)
                return@Function Observable.error<T>(throwable)
            })
}

fun identityThrowable(throwable: Throwable, viewModel: BaseViewModel, recoveryHandler: (() -> Unit)?) {
    if (throwable is AppException) {
        val exc: AppException = throwable
        when {
            // Unexpected is tested before timeout, so an exception that is both gets the
            // full-screen error; without a recoveryHandler, neither screen is shown.
            exc.isUnexpected() && recoveryHandler != null -> viewModel.showFullScreenError(recoveryHandler)
            exc.isTimeout() && recoveryHandler != null -> viewModel.showNetworkError(recoveryHandler)
        }
    }
}

internal fun <T> Observable<T>.applySchedulers(schedulerProviderFacade: SchedulerProvider): Observable<T> {
    return subscribeOn(schedulerProviderFacade.io())
            .observeOn(schedulerProviderFacade.ui())
}

internal fun <T> Observable<T>.subscribe(
        viewModel: BaseViewModel,
        onNext: (data: T) -> Unit,
        onError: (error: Throwable) -> Unit = {},
        retryHandler: (() -> Unit)? = null
): Disposable {
    // The doOnNext and doOnError steps sit after observeOn, so they run on the ui scheduler.
    return applySchedulers(viewModel.schedulerProviderFacade)
            .doOnSubscribe {
                viewModel.loading.value = true
            }
            .applyErrorHandling(viewModel, retryHandler)
            .doOnNext { viewModel.loading.value = false }
            .doOnError {
                viewModel.loading.value = false
                Timber.e(it)
            }
            .subscribe({ onNext.invoke(it) }, { onError.invoke(it) })
}

internal fun <T> Observable<T>.subscribeWithDefaultHandlers(
        viewModel: BaseViewModel,
        retryHandler: () -> Unit,
        onNext: (data: T) -> Unit,
        onError: (error: Throwable) -> Unit = {}
) =
        subscribe(
                viewModel,
                onNext,
                onError,
                retryHandler
        )

internal fun <T> BehaviourSubjectDecorator<T>.applySchedulers(schedulerProviderFacade: SchedulerProvider):
        Observable<T> {
    return subscribeOn(schedulerProviderFacade.io())
            .observeOn(schedulerProviderFacade.ui())
}

/**
 * Returns a no-op callback, usable as an onNext that ignores its value.
 */
internal fun <T> of(): (T) -> Unit {
    return {}
}

/*
 * Bundles a page error kind with an optional retry callback.
 */
package br.com.galtalix.lapp.components.error

data class PageErrorViewModel(
    val errorType: PageErrorType,
    val retryHandler: (() -> Unit)? = null
)

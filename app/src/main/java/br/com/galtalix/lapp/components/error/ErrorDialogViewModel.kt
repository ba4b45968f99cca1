/*
 * Carries an optional dialog title, body text and exit callback.
 */
package br.com.galtalix.lapp.components.error

import java.io.Serializable

data class ErrorDialogViewModel(val errorTitle: String? = null, val errorContent: String? = null, val exitAction: (() -> Unit)? = null) : Serializable

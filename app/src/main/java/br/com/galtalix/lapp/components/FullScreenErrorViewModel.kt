/*
 * Holds the callbacks for a full-screen error: a required recovery action and an optional exit
 * action.
 */
package br.com.galtalix.lapp.components

import java.io.Serializable

data class FullScreenErrorViewModel (
    val recoveryAction: () -> Unit,
    val exitAction: (() -> Unit)? = null
): Serializable

/*
 * Shows a title and message in an AlertDialog with a single OK button, and runs exitAction on
 * every dismissal, whether the user taps OK, presses back or taps outside.
 */
package br.com.galtalix.lapp.components.error

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import br.com.galtalix.lapp.R

/**
 * An error message with its title; dismissing it runs exitAction.
 */
class ErrorDialog(
    private val title: String?,
    private val content: String?,
    private val exitAction: () -> Unit
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(R.string.ok, null)
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        exitAction()
    }
}

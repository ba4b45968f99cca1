/*
 * Fills the screen with the alert layout and hides its icon and middle button. The other two
 * buttons each dismiss the dialog first and then run their action: retry runs recoveryAction and
 * exit runs exitAction. There is no onDismiss override here, so closing the dialog by back press
 * runs neither action, unlike ErrorDialog. The style is set in onCreate, before the dialog and its
 * view are built.
 */
package br.com.galtalix.lapp.components.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import br.com.galtalix.lapp.R
import br.com.galtalix.lapp.util.extensions.show
import kotlinx.android.synthetic.main.dialog_app_alert.view.*

/**
 * Covers the screen after an unexpected failure: retry runs recoveryAction, exit runs exitAction.
 */
class FullScreenErrorDialog(
    private val recoveryAction: () -> Unit,
    private val exitAction: () -> Unit
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A theme that does not float makes the dialog fill the screen.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_app_alert, container, false).apply {
            image_icon.show(false)
            dialog_natural.show(false)
            title_txt.setText(R.string.full_screen_error_title)
            content_txt.setText(R.string.full_screen_title_description)
            dialog_positive.setText(R.string.retry)
            // dismiss() is called before the action, so the dialog's removal is already queued
            // when recoveryAction starts.
            dialog_positive.setOnClickListener {
                dismiss()
                recoveryAction()
            }
            dialog_negative.setText(R.string.exit)
            dialog_negative.setOnClickListener {
                dismiss()
                exitAction()
            }
        }
}

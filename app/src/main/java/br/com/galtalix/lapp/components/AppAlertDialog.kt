/*
 * Shows a bottom-anchored alert with an optional title, an HTML body, up to three buttons and an
 * optional icon. onCreateDialog sets the window up, onCreateView fills the layout from the
 * constructor values, and onStart widens the window once it exists. Every button runs its optional
 * action first and then dismisses the dialog.
 */
package br.com.galtalix.lapp.components

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import br.com.galtalix.lapp.R
import br.com.galtalix.lapp.util.extensions.asHtml
import br.com.galtalix.lapp.util.extensions.show
import kotlinx.android.synthetic.main.dialog_app_alert.view.*

class AppAlertDialog(
    val title: String?,
    private val description: String,
    private val positive: String,
    private val negative: String,
    private val natural: String,
    private val positiveAction: (() -> Unit)? = null,
    private val negativeAction: (() -> Unit)? = null,
    private val naturalAction: (() -> Unit)? = null,
    @DrawableRes private val icon: Int? = null

) : DialogFragment() {

    // The window is configured here, before any content view is attached, because requestFeature
    // must come before content is added.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        val layoutParams = window?.attributes
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        layoutParams?.gravity = Gravity.BOTTOM
        // Clearing FLAG_DIM_BEHIND with a bitwise and against its inverse leaves every other flag
        // as it was and keeps the screen behind the dialog undimmed.
        layoutParams?.apply { flags = flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv() }
        window?.attributes = layoutParams

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_app_alert, container, false).run {
            // A null or empty title hides the title view instead of showing blank space.
            if (title.isNullOrEmpty()) {
                title_txt.show(false)
            } else {
                title_txt.text = title
            }

            // The description is parsed as HTML, so markup in it is rendered rather than shown as
            // text.
            content_txt.text = description.asHtml()

            dialog_positive.text = positive
            // A blank label hides its button, so passing "" for negative or natural gives a
            // one-button dialog.
            if (positive.isBlank())
                dialog_positive.visibility = View.GONE

            dialog_negative.text = negative
            if (negative.isBlank())
                dialog_negative.visibility = View.GONE

            dialog_natural.text = natural
            if (natural.isBlank())
                dialog_natural.visibility = View.GONE


            // The action runs before dismiss, so a null action still closes the dialog.
            dialog_positive.setOnClickListener {
                positiveAction?.invoke()
                dismiss()
            }

            dialog_negative.setOnClickListener {
                negativeAction?.invoke()
                dismiss()
            }

            dialog_natural.setOnClickListener {
                naturalAction?.invoke()
                dismiss()
            }

            if (icon != null)
                image_icon.setImageResource(icon)
            else
                image_icon.show(false)

            this
        }
    }

    // Width and background are set in onStart because the dialog window is only laid out by then;
    // the transparent background lets the layout draw its own edges at full width.
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            this.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}

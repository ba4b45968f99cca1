/*
 * A horizontal banner view that stays hidden until showError fills its text from HTML and makes it
 * visible. setErrorType colours a background strip by message class. setRetryHandler reveals a
 * retry label that runs the given callback when tapped.
 */
package br.com.galtalix.lapp.components.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import br.com.galtalix.lapp.R

class PageError @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class MessageClass {
        Info,
        Error,
        Warning
    }

    init {
        orientation =
            HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.component_page_error, this, true)
        // Set elevation values in Px
        this.elevation = this.resources.getDimension(R.dimen.card_elevation_flat)
        // Starts hidden, so the banner takes no layout space until showError is called.
        this.visibility =
            View.GONE
    }

    fun setErrorType(messageClass: MessageClass) {
        findViewById<View>(R.id.view_message_class_background).setBackgroundColor(
            ContextCompat.getColor(
                context, when (messageClass) {
                    MessageClass.Info -> R.color.app_blue
                    // Warning shares the red of Error; only Info maps to blue.
                    MessageClass.Warning -> R.color.app_red
                    MessageClass.Error -> R.color.app_red
                }
            )
        )
    }

    fun setRetryHandler(handler: () -> Unit) {
        findViewById<TextView>(R.id.retry).visibility =
            View.VISIBLE
        // Each call replaces the previous click listener, so only the latest handler runs.
        findViewById<TextView>(R.id.retry).setOnClickListener {
            handler()
        }
    }

    fun showError(error: String) {
        findViewById<TextView>(
            R.id.errorText
        ).text =
            HtmlCompat.fromHtml(error, HtmlCompat.FROM_HTML_MODE_LEGACY)
        this.visibility =
            View.VISIBLE
    }
}

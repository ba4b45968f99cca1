/*
 * A horizontal LinearLayout that shows one styled TextView for error or success messages. The
 * constructor reads the messageStyle and alignment XML attributes, then setMessageStyle builds a
 * new TextView themed by the chosen style and swaps it in as the layout's only child. setMessage
 * fills the text and makes the view visible, while clear hides it and empties the text.
 */
package br.com.galtalix.lapp.components

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import br.com.galtalix.lapp.R

class Message : LinearLayout {

    enum class MessageType(val type: Int) {
        ERROR(0),
        SUCCESS(1);

        companion object {
            /**
             * Lookup from the integer attribute value to its constant, so fromInt returns null for
             * any number other than 0 or 1.
             */
            private val map = values().associateBy(MessageType::type)
            fun fromInt(type: Int) = map[type]
        }
    }

    /**
     * Read only when setMessageStyle builds the TextView, so a change made later takes effect at
     * the next setMessageStyle call.
     */
    var alignment = View.TEXT_ALIGNMENT_TEXT_START
    private var messageStyle: MessageType? = null
    private lateinit var textMessage: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.Message)
        // A missing messageStyle attribute yields 0, which maps to ERROR.
        messageStyle = MessageType.fromInt(
            attributes.getInteger(
                R.styleable.Message_messageStyle,
                0
            )
        )
        alignment = attributes.getInt(R.styleable.Message_alignment, View.TEXT_ALIGNMENT_TEXT_START)
        attributes.recycle()

        orientation = HORIZONTAL

        // Must run before the movement method is set, because this call is what first assigns the
        // lateinit textMessage.
        setMessageStyle(messageStyle)

        textMessage.movementMethod = LinkMovementMethod.getInstance()
    }


    fun clear() {
        visibility = View.GONE
        textMessage.text = ""
    }

    fun setMessage(message: CharSequence) {
        textMessage.text = message
        visibility = View.VISIBLE
    }

    fun setMessageStyle(messageStyle: MessageType?) {
        this.messageStyle = messageStyle
        val style = when (messageStyle) {
            // A null style falls back to the failure look.
            MessageType.ERROR, null -> R.style.MessageText_Failed
            MessageType.SUCCESS -> R.style.MessageText_Success
            else -> 0
        }


        textMessage = TextView(ContextThemeWrapper(context, style)).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textAlignment = alignment
        }

        // Removing first keeps the new TextView as the only child when the style is set again.
        removeAllViews()
        addView(textMessage)
    }
}

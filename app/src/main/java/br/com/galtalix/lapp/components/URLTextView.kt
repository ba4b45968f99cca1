/*
 * A TextView that turns the first occurrence of a given phrase in its text into a clickable URL
 * link. setContent finds the phrase's range through getFirstAndLastIndex, wraps it in a URLSpan,
 * and the link movement method set in init makes the span respond to taps.
 */
package br.com.galtalix.lapp.components

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import android.widget.TextView
import br.com.galtalix.lapp.util.annotations.OpenForTesting

@OpenForTesting
class URLTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Equals the value String.indexOf returns when the phrase is not found.
         */
        const val INVALID_INDEX = -1
        /**
         * A range from 0 to 0 covers no characters.
         */
        val INVALID_FIRST_AND_LAST_INDEX = Pair(0, 0)
    }

    init {
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun getFirstAndLastIndex(source: String, textLink: String, link: String): Pair<Int, Int> {
        // For source "See terms here" and textLink "terms", indexOf gives 4 and the end is 4 + 5 =
        // 9, which covers characters 4 to 8.
        val firstIndex = source.indexOf(textLink)

        return if (firstIndex != INVALID_INDEX)
            Pair(firstIndex, firstIndex + textLink.count())
        else
            INVALID_FIRST_AND_LAST_INDEX
    }

    fun setContent(source: String, textLink: String, link: String) {
        val firstAndLastIndex = getFirstAndLastIndex(source, textLink, link)
        val spannable = SpannableString(source)
        spannable.setSpan(
            URLSpan(link),
            firstAndLastIndex.first,
            firstAndLastIndex.second,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text = spannable
    }
}

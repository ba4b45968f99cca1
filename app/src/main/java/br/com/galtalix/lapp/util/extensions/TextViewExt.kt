/*
 * Makes the first occurrence of a substring in a TextView's current text clickable by wrapping it
 * in a ClickHandler span and enabling link movement.
 */
package br.com.galtalix.lapp.util.extensions

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView

fun TextView.setClickable(
        subString: String,
        handler: () -> Unit,
        drawUnderline: Boolean = false
) {
    val wholeStr = this.text
    // subString must be present in the text; otherwise indexStart is -1 and setSpan rejects the
    // range.
    val indexStart = wholeStr.indexOf(subString)
    val indexEnd = wholeStr.indexOf(subString) + subString.length
    val ss = SpannableString(wholeStr)
    val clickableSpan = ClickHandler(handler, drawUnderline)
    ss.setSpan(clickableSpan, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    setLinksClickable(true)
    isClickable = true
    movementMethod = LinkMovementMethod.getInstance()
    text = ss
}

/*
 * A clickable text span that runs a callback on click and can hide the underline.
 */
package br.com.galtalix.lapp.util.extensions

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickHandler(val handler: () -> Unit, val drawUnderline: Boolean) : ClickableSpan() {
    override fun onClick(p0: View) {
        handler.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        if (drawUnderline) {
            // The default drawing keeps the link styling, including the underline.
            super.updateDrawState(ds)
        } else {
            // Only the underline is turned off; the other paint settings stay as they are.
            ds.isUnderlineText = false
        }
    }
}

/*
 * Rejects edits whose resulting text fails a regex of digits and an optional dot. For example,
 * with (5, 3) it allows at most four digits before the dot and two after.
 */
package br.com.galtalix.lapp.components

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class DecimalDigitsInputFilter(digitsBeforeZero: Int, digitsAfterZero: Int) : InputFilter {

    private val pattern: Pattern = Pattern.compile(
        "[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?"
    )

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        // The text as it would be once the edit is made is what must match.
        val matcher = pattern.matcher(dest.replaceRange(dstart, dend, source.subSequence(start, end)))
        // Returning "" drops the typed text, and null keeps it.
        return if (!matcher.matches())
            ""
        else
            null
    }
}

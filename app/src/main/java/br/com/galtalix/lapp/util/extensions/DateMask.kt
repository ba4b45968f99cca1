/*
 * Acts as a TextWatcher that rebuilds the field text on each edit. onTextChanged strips
 * non-digits, trims digits that cannot fit, and stores the formatted result in updatedText.
 * afterTextChanged then swaps the result into the Editable. The two callbacks share updatedText
 * and editing, and they rely on onTextChanged running before afterTextChanged.
 */
package br.com.galtalix.lapp.util.extensions

import android.text.Editable
import android.text.TextWatcher

import java.util.Locale

/**
 * Masks typed digits as a date, inserting slashes and dropping digits that cannot be valid.
 */
class DateMask : TextWatcher {
    /**
     * Holds the formatted text from the last onTextChanged, which the next afterTextChanged
     * writes.
     */
    var updatedText: String? = null
    /**
     * Set while afterTextChanged rewrites the text, so the watcher ignores the changes it makes
     * itself.
     */
    var editing = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // This skips the rewrite the watcher triggers itself, and any text that already matches
        // the last result.
        if (s.toString() == updatedText || editing) return
        var clean = s.toString().replace("""\D""".toRegex(), "")
        val cleanLength = clean.length
        // One or two digits: "5" becomes "05", and "45" becomes "4".
        if (cleanLength <= MIN_LENGTH) {
            updatedText = validateMonth(clean)
        } else {
            if (cleanLength > MAX_LENGTH) {
                // Digits past the eighth are dropped.
                clean = clean.substring(0, MAX_LENGTH)
            }
            if (cleanLength <= MIN_LENGTH * 2) {
                // Three or four digits: for "0245" the day check sees "02" and "45". Since 45 > 29
                // it keeps "024", which gives "02/4".
                val outDay = validateDay(clean.substring(0, 2), clean.substring(2))
                val dd = outDay.substring(0, 2)
                val mm = outDay.substring(2)
                updatedText = String.format(Locale.US, "%s/%s", dd, mm)
            } else {
                // Five or more digits: only the year part is checked again here.
                val dd = clean.substring(0, 2)
                val mm = clean.substring(2, 4)
                val yyyy = clean.substring(4)
                val outYear = dd + mm + validateYear(yyyy)
                val finalDay = outYear.substring(0, 2)
                val finalMonth = outYear.substring(2, 4)
                val finalYear = outYear.substring(4)
                updatedText = String.format(Locale.US, "%s/%s/%s", finalDay, finalMonth, finalYear)
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
        if (editing) return
        editing = true
        // The whole content is replaced, not patched, so the text always equals updatedText.
        s.clear()
        s.insert(0, updatedText)
        editing = false
    }

    private fun validateMonth(month: String): String {
        var out = month
        // A lone digit from 2 to 9 gets a leading zero, and a two-digit value over 12 keeps only
        // its first digit.
        if (month.length == 1 && month.toInt() in 2..9) {
            out = "0" + month
        } else if (month.length == MIN_LENGTH && month.toInt() > 12) {
            out = month.substring(0, 1)
        }
        return out
    }

    private fun validateYear(year: String): String {
        var out = year
        // The year must start with 1 or 2 and continue as 19 or 20. A first digit of 0 or 3 to 9
        // is dropped, and "21" becomes "2".
        if (year.length == 1 && year.toInt() >= 3 && year.toInt() <= 9) {
            out = ""
        } else if (year.length == MIN_LENGTH && (year.toInt() < 19 || year.toInt() > 20)) {
            out = year.substring(0, 1)
        } else if (year.length == 1 && year.toInt() == 0) {
            out = ""
        }
        return out
    }

    /**
     * Drops day digits that cannot form a valid day for the given month.
     */
    private fun validateDay(month: String, day: String): String {
        val longMonths = intArrayOf(1, 3, 5, 7, 8, 10, 12)
        val shortMonths = intArrayOf(4, 6, 9, 11)
        val februaryMonth = intArrayOf(2)
        // A single digit that cannot begin a valid value (over 3, or over 2 for 2) is dropped,
        // leaving only the first two digits.
        if (day.length == 1 && (day.toInt() > 3 && !februaryMonth.contains(month.toInt()) || day.toInt() > 2 && februaryMonth.contains(month.toInt()))) {
            return month
        }
        return when {
            longMonths.contains(month.toInt()) -> {
                validateDay(month, longMonths, day, 31)
            }
            shortMonths.contains(month.toInt()) -> {
                validateDay(month, shortMonths, day, 30)
            }
            februaryMonth.contains(month.toInt()) -> {
                validateDay(month, februaryMonth, day, 29)
            }
            else -> month + day
        }
    }

    /**
     * Keeps only the first day digit when the day exceeds the month's number of days
     * @param month the month to find the number of days
     * @param dayWithXDays the months having daysQuantity days
     * @param day the dd day information
     * @param daysQuantity the number of days to the month in case
     */
    private fun validateDay(
        month: String,
        dayWithXDays: IntArray,
        day: String,
        daysQuantity: Int
    ): String {
        // For "04" with "31": 31 > 30, so only "3" is kept and the result is "043".
        return if (dayWithXDays.contains(
                month.toInt()
            ) && (day.toInt() > daysQuantity)
        ) {
            month + day.substring(0, 1)
        } else {
            month + day
        }
    }

    companion object {
        const val MIN_LENGTH = 2
        const val MAX_LENGTH = 8
    }
}

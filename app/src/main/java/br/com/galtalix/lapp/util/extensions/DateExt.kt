/*
 * Formats dates as strings using fixed UK-locale patterns or a pattern string resource, reads the
 * day of the month, and builds a calendar one year earlier. Each call creates a new
 * SimpleDateFormat, so no formatter is shared between callers.
 */
package br.com.galtalix.lapp.util.extensions

import android.content.Context

import androidx.annotation.StringRes

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Date.formatAccordingTo(@StringRes patternResId: Int, context: Context): String =
    SimpleDateFormat(context.getString(patternResId), Locale.UK).format(this)

fun Date.formatToDdDotMMDotYYYYPattern(): String =
    SimpleDateFormat("dd.MM.yyyy", Locale.UK).format(this)

fun Date.formatToddSpaceMMMSpaceYYYYPattern(): String =
    SimpleDateFormat("dd MMM yyyy", Locale.UK).format(this)

fun Date.formatToddMMyyyyPattern(): String =
    SimpleDateFormat("dd/MM/yyyy", Locale.UK).format(this)

fun Date.formatToddMMyyPattern(): String =
    SimpleDateFormat("dd/MM/yy", Locale.UK).format(this)

fun Date.formatToddMMMMyyyyHHmmPattern(): String =
    SimpleDateFormat("dd MMMM yyyy\nHH:mm", Locale.UK).format(this)

/**
 * The result starts from the current moment and takes this calendar's year minus one, its month
 * and its day, so the time of day comes from now and not from the receiver.
 */
fun Calendar.lastYear(): Calendar? {
    val calendar = Calendar.getInstance()
    calendar[Calendar.YEAR] = get(Calendar.YEAR) - 1
    calendar[Calendar.MONTH] = get(Calendar.MONTH)
    calendar[Calendar.DAY_OF_MONTH] = get(Calendar.DAY_OF_MONTH)

    return calendar
}

/**
 * The "d" pattern has no leading zero, so the fifth day gives 5.
 */
fun Date.formatToGetDayValue(): Int? =
    SimpleDateFormat("d", Locale.UK).format(this).toIntOrNull()

fun Date.formatToEstimationDatePattern(): String =
    SimpleDateFormat("dd MMMM yyyy 'at' h:mm a", Locale.UK).format(this)

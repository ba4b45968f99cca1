/*
 * Independent String helpers for formatting and parsing: null fallbacks, text taken from between
 * HTML tags, two-digit to four-digit year conversion, regex checks, digit grouping, currency
 * splitting and decimal removal. extractFromHtml relies on removeWhitespace to skip blank
 * fragments.
 */
package br.com.galtalix.lapp.util.extensions

import android.text.Spanned
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import br.com.galtalix.lapp.util.ResourcesProvider
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import timber.log.Timber

fun String?.orDefault(default: String): String {
    return this ?: default
}

fun String.extractFromHtml(): String {
    // Lazily matches the text between each '>' and the next '<', so "<b>A</b><i>B</i>" yields A,
    // an empty fragment that is skipped, and B, joined as "A, B".
    val regex = "(?<=>).*?(?=<)".toRegex()
    val toReturn = StringBuilder()
    val result = regex.findAll(this)
    for (i in 0..(result.count() - 1)) {
        val string = result.elementAt(i).value
        if (string.removeWhitespace().isNotEmpty()) {
            toReturn.append(string)
            if (i != result.count() - 1) {
                toReturn.append(", ")
            }
        }
    }

    return toReturn.toString()
}

fun String.convertYear2digitsTo4digitsFormat(): String? {
    var result: String? = null
    if (this.matches("[0-9]{2}".toRegex())) {
        val inputFormatter = SimpleDateFormat("yy", Locale.UK)
        // Parsing with "yy" places the year within 80 years before and 20 years after the
        // formatter's creation time; input that is not exactly two digits returns null.
        val date = inputFormatter.parse(this)
        val outputFormatter = SimpleDateFormat("yyyy", Locale.UK)
        result = outputFormatter.format(date)
    }
    return result
}

fun String.asHtml(): Spanned {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun String.isValid(pattern: String): Boolean {
    return this.matches(pattern.toRegex())
}

fun String.formatTopUpNumber(
        digitsGroupSize: Int = 4,
        pattern: String = " "
): String {
    val regex = ".".repeat(digitsGroupSize)
    // Each full group of digitsGroupSize characters gets pattern appended, so "123456" becomes
    // "1234 56".
    return this.replace(Regex(regex), "$0$pattern")
}

fun String.has(pattern: String): Boolean {
    return Pattern.compile(pattern).matcher(this).find()
}

/** Removes existing spaces, appends [space] after every group of 4 word characters and trims the result.
 */
fun String.putSpaceBetweenCardNumbers(space: String = "    "): String {
    return this
            .replace(" ", "")
            .replace("\\w{4}".toRegex()) { "${it.value}$space" }
            .trim()
}

/**
 * Divide String currency format (#.##) into pair<String,String>, dropping the leading currency symbol
 * example: $69.99 result: Pair(69,99)
 */
fun String.splitCurrencyStr(): Pair<String, String> {
    if (this.isEmpty() || this.length < 2) {
        Timber.e("invalid string")
        return Pair("", "")
    }

    if (!this.contains(".")) {
        // Index 1 skips the currency symbol, so "$5" gives Pair("5", "00"); a single decimal digit
        // is padded, so "$69.9" gives Pair("69", "90").
        return Pair(this.substring(1, this.length), "00")
    } else {
        val value = this.substring(1, this.length).split(".")

        return if (value[1].length == 1) Pair(value[0], value[1] + "0")
        else Pair(value[0], value[1])
    }
}

/**
 * Removes decimals from a String REPRESENTING a float or int
 * if str is "0.05", result is "0"
 * if str is "0.9", result is "0"
 * if str is "10.0", result is "10"
 * if str is "10.2", result is "10"
 */
fun String.removeDecimals(): String {
    if (this.isEmpty()) {
        Timber.e("invalid string")
        return ""
    } else {
        // The Int conversion truncates toward zero, and a non-numeric string makes toFloat throw
        // NumberFormatException.
        return this.toFloat().toInt().toString()
    }
}

fun String.removeWhitespace(): String = this.replace("\\s".toRegex(), "")

/**
 * When the receiver is null, the fallback is the string resource looked up through
 * resourcesProvider.
 */
fun String?.orDefault(
        resourcesProvider: ResourcesProvider,
        @StringRes stringResId: Int
): String =
        this ?: resourcesProvider.getString(stringResId)

/*
 * Sums decimal strings into a BigDecimal, and joins strings with one item per line.
 */
package br.com.galtalix.lapp.util.extensions

import java.math.BigDecimal

import timber.log.Timber

fun Collection<String>.addCurrency(startValue: BigDecimal = BigDecimal.ZERO): BigDecimal {
    var total = startValue
    this.forEach { item ->
        if (item.isNotEmpty()) {
            try {
                total += BigDecimal(item)
            } catch (e: Exception) {
                Timber.e(e.message)
            }
        }
    }
    return total
}

fun Collection<String>.printToList(): String {
    return this.joinToString(separator = "\n")
}

/*
 * Maps a Boolean to an Int, with true as 1 and false as 0.
 */
package br.com.galtalix.lapp.util.extensions

fun Boolean.toInt(): Int {
    return if (this) 1 else 0
}

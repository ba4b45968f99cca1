/*
 * Walks down a chain of context wrappers to find the AppCompatActivity inside, if there is one.
 */
package br.com.galtalix.lapp.util.extensions

import android.content.Context
import android.content.ContextWrapper

import androidx.appcompat.app.AppCompatActivity

fun Context.getActivity(): AppCompatActivity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) {
            return context
        }
        // This unwraps one layer and then checks again, and it ends with null on a context that is
        // not a wrapper.
        context = context.baseContext
    }
    return null
}

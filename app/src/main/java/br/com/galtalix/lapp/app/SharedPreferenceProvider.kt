/*
 * Wraps SharedPreferences so callers read strings with a non-null fallback and write them without
 * waiting.
 */
package br.com.galtalix.lapp.app

import android.content.SharedPreferences
import br.com.galtalix.lapp.util.annotations.OpenForTesting

/**
 * Reads and writes the app's stored strings.
 */
@OpenForTesting
class SharedPreferenceProvider(private val preferences: SharedPreferences) {

    /**
     * Gives default when the key is absent or the platform call returns null, so the result is
     * never null.
     */
    fun getString(key: String, default: String): String = preferences.getString(key, default) ?: default

    /**
     * apply updates memory at once and writes to disk in the background, so a failed write is not
     * reported to the caller.
     */
    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()
}

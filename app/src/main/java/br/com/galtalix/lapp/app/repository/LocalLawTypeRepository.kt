/*
 * Keeps one law-types string in SharedPreferenceProvider under KEY. get falls back to EMPTY when
 * nothing is stored, and reset writes EMPTY back instead of removing the key, so get afterwards
 * returns the same default.
 */
package br.com.galtalix.lapp.app.repository

import br.com.galtalix.lapp.app.SharedPreferenceProvider
import br.com.galtalix.lapp.util.annotations.OpenForTesting
import javax.inject.Inject
import javax.inject.Singleton

@OpenForTesting
@Singleton
class LocalLawTypeRepository @Inject constructor(private val preferences: SharedPreferenceProvider) {

    companion object {
        const val KEY = "law_types"
        const val EMPTY = ""
    }

    fun get() = preferences.getString(KEY, EMPTY)


    fun put(value: String) = preferences.putString(KEY, value)

    fun reset() = preferences.putString(KEY, EMPTY)


}

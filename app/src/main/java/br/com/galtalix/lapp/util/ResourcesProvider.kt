/*
 * Declares lookups by resource id for plain and formatted strings, raw file contents as a String,
 * and color ints.
 */
package br.com.galtalix.lapp.util

import br.com.galtalix.lapp.util.annotations.OpenForTesting
import java.io.IOException
import javax.inject.Singleton

@OpenForTesting
@Singleton
interface ResourcesProvider {
    fun getString(id: Int): String
    fun getString(id: Int, vararg formatArgs: Any): String
    @Throws(IOException::class)
    fun getRawFile(fileId: Int): String
    fun getColor(id: Int): Int
}

/*
 * Implements ResourcesProvider by reading strings, formatted strings, colors and raw files through
 * the given Context's resources; it is marked as a Singleton for injection.
 */
package br.com.galtalix.lapp.util.providers

import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import br.com.galtalix.lapp.util.ResourcesProvider
import br.com.galtalix.lapp.util.annotations.OpenForTesting
import javax.inject.Singleton

@OpenForTesting
@Singleton
class AndroidResourcesProvider(val context: Context): ResourcesProvider {
    override fun getString(id: Int): String {
        return context.resources.getString(id)
    }

    override fun getString(id: Int, vararg formatArgs: Any): String {
        return context.resources.getString(id, *formatArgs)
    }

    override fun getRawFile(fileId: Int): String {
        // Reads the whole raw resource as UTF-8 text, and use closes the stream even when reading
        // fails.
        return context.resources.openRawResource(fileId).bufferedReader().use { it.readText() }
    }

    override fun getColor(id: Int): Int {
        // Context.getColor exists from API 23; ContextCompat covers older versions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) context.getColor(id) else ContextCompat.getColor(context, id)
    }
}

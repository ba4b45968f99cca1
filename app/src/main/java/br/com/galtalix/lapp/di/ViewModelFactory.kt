/*
 * Builds view models from a Dagger-supplied map of view model classes to providers, for
 * ViewModelProvider. The lookup tries the exact requested class first, then the first key that is
 * a subtype of it. The matching provider then creates the instance.
 */
package br.com.galtalix.lapp.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(
        private val creators : Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>)
    : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        var creator: Provider<ViewModel>? = creators[modelClass]

        // Fallback lookup: if several registered classes are subtypes of the request, map
        // iteration order decides which one is used.
        if (creator == null) {
            for (entry in creators) {
                if (modelClass.isAssignableFrom(entry.key)) {
                    creator = entry.value
                    break
                }
            }
        }

        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }

        try {
            // The generic cast is unchecked, so it cannot fail here. Any exception thrown by the
            // provider is rethrown wrapped in a RuntimeException.
            return creator.get() as T
        } catch (e : Exception) {
            throw RuntimeException(e)
        }
    }
}

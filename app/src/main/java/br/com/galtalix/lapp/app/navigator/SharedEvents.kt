/*
 * Holds the two streams every Navigator shares: navigation events, and single-delivery results
 * passed back from finished screens.
 */
package br.com.galtalix.lapp.app.navigator

import androidx.lifecycle.MutableLiveData
import br.com.galtalix.lapp.util.SingleLiveEvent
import br.com.galtalix.lapp.util.annotations.OpenForTesting
import java.io.Serializable

@OpenForTesting
class SharedEvents {
    val navigationEvent = MutableLiveData<Navigator.NavigationEventData>()
    val navigationResultEvent = SingleLiveEvent<Serializable>()
}

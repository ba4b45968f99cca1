/*
 * Firebase Analytics implementation: each call copies the parameter map into a Bundle of strings
 * and logs it under the event name.
 */
package br.com.galtalix.lapp.util.providers

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AndroidAnalyticsProvider(context: Context): AnalyticsProvider {
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun logEvent(event: String, params: Map<String, String>) {
        val bundle = Bundle()
        params.keys.forEach { bundle.putString(it, params[it]) }
        firebaseAnalytics.logEvent(event, bundle)
    }
}

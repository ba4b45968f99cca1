/*
 * Interface for logging named analytics events with string parameters.
 */
package br.com.galtalix.lapp.util.providers

interface AnalyticsProvider {
    companion object{
        val SIGN_UP = "sign_up"
        val LOGIN = "login"
    }
    fun logEvent(event: String, params: Map<String, String>)
}

/*
 * Answers whether the device has a connected active network, asking ConnectivityManager again on
 * each call.
 */
package br.com.galtalix.lapp.util

import android.content.Context
import android.net.ConnectivityManager

class NetworkUtils(private val context: Context) {

    @Suppress("DEPRECATION")
    fun isInternetAvailable(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the left side is null, which is not equal to true, so the result
        // is false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}

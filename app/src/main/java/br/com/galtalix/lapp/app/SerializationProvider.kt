package br.com.galtalix.lapp.app

import com.squareup.moshi.Moshi

/**
 * The JSON serializer shared by the app.
 */
class SerializationProvider {
    val moshi: Moshi = Moshi.Builder().build()
}

/*
 * Holds a response body that pairs a list of RelevantLaw entries under "data" with a "status"
 * string.
 */
package br.com.galtalix.lapp.app.api.vo.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RelevantLawWrapper(

        @Json(name = "data")
        val data: List<RelevantLaw>,

        @Json(name = "status")
        val status: String) : Serializable

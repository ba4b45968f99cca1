/*
 * Wraps one Act under the "data" key with a "status" string; each takes its default when absent.
 */
package br.com.galtalix.lapp.app.api.vo.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ActResponse (
    @Json(name = "data")        val data: Act = Act(),
    @Json(name = "status")      val status: String = ""
) : Serializable

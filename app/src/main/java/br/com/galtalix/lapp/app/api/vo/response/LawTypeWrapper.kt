/*
 * Response body that pairs a required list of LawType entries under "data" with a required
 * "status" string.
 */
package br.com.galtalix.lapp.app.api.vo.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LawTypeWrapper(
        @Json(name = "data")
        val `data`: List<LawType>,
        @Json(name = "status")
        val status: String
) : Serializable

/*
 * Describes a kind of law read from JSON; every property is nullable and has no default, so absent
 * keys become null.
 */
package br.com.galtalix.lapp.app.api.vo.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LawType(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "letra")
    val letra: String?,
    @Json(name = "nome")
    val nome: String?,
    @Json(name = "nomePlural")
    val nomePlural: String?
): Serializable

/*
 * Maps five snake_case JSON keys onto nullable properties with defaults of 0, "" and false. A
 * missing key yields the default, while an explicit null stays null.
 */
package br.com.galtalix.lapp.app.api.vo.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelevantLaw(
        @Json(name = "lei_id")
        val leiId: Int? = 0,
        @Json(name = "link_externo")
        val linkExterno: String? = "",
        @Json(name = "relevante_id")
        val relevanteId: Int? = 0,
        @Json(name = "tem_consolidacao")
        val temConsolidacao: Boolean? = false,
        @Json(name = "titulo")
        val titulo: String? = ""
)

/*
 * One act record from the API, with snake_case JSON keys mapped to Kotlin properties through
 * Moshi.
 */
package br.com.galtalix.lapp.app.api.vo.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Codegen builds the adapter, and the constructor defaults fill any missing keys with 0, "" or
 * false. An explicit JSON null on a non-nullable field fails decoding, while both Any? fields
 * accept any JSON type.
 */
@JsonClass(generateAdapter = true)
data class Act (
    @Json(name = "ambito_id")
    val ambitoId: Int = 0,
    @Json(name = "ano")
    val ano: Int = 0,
    @Json(name = "cidade")
    val cidade: Int = 0,
    @Json(name = "data_original")
    val dataOriginal: String = "",
    @Json(name = "data_ultima_atualizacao")
    val dataUltimaAtualizacao: Any? = null,
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "integra")
    val integra: String = "",
    @Json(name = "numero")
    val numero: Int = 0,
    @Json(name = "small_url_fragment")
    val smallUrlFragment: Any? = null,
    @Json(name = "tem_consolidacao")
    val temConsolidacao: Boolean = false,
    @Json(name = "tipo")
    val tipo: String? = "",
    @Json(name = "link_s3")
    val link_s3: String? = "",
    @Json(name = "titulo")
    val titulo: String = ""
)

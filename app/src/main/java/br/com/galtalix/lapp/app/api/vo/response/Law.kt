/*
 * Holds one law record read from and written to JSON; every property is mutable and defaults to an
 * empty string or false when absent.
 */
package br.com.galtalix.lapp.app.api.vo.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The order of the properties here must match the parameter types and values passed to the
 * constructor in LawJsonAdapter.fromJson.
 */
@JsonClass(generateAdapter = true)
data class Law(
    @Json(name = "ano")
    var ano: String = "",
    @Json(name = "data")
    var data: String = "",
    @Json(name = "ementa")
    var ementa: String = "",
    @Json(name = "id")
    var id: String = "",
    @Json(name = "numero")
    var numero: String = "",
    @Json(name = "tem_consolidacao")
    var tem_consolidacao: Boolean = false,
    @Json(name = "tipo")
    var tipo: String = "",
    @Json(name = "tipo_nome")
    var tipo_nome: String = ""
): Serializable

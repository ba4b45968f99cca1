/*
 * Carries search parameters: paging, query text, date range, and type and field filters,
 * serialized under the JSON names given. Every property has a default, so a request built or
 * parsed without a key falls back to that default.
 */
package br.com.galtalix.lapp.app.api.vo.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SearchRequest(

        @field:Json(name = "limit")
        var limit: Int = 0,

        @field:Json(name = "status_consolidacao")
        var status_consolidacao: Int? = 0,

        @field:Json(name = "page")
        val page: Int = 0,

        @field:Json(name = "q")
        val q: String = "",

        @field:Json(name = "data_inicial")
        val data_inicial: String? = "",

        @field:Json(name = "data_final")
        val data_final: String? = "",

        @field:Json(name = "tipo")
        val tipo: List<Int>? = emptyList(),

        @field:Json(name = "fieldsearch")
        val fieldsearch: List<String>? = emptyList()): Serializable

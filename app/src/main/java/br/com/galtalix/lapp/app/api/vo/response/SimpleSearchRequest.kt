/*
 * Holds the search parameters limit, page and q, each with a default and mapped to JSON; only
 * limit can be reassigned.
 */
package br.com.galtalix.lapp.app.api.vo.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SimpleSearchRequest(

		@field:Json(name="limit")
		var limit: Int = 0,
		@field:Json(name="page")
		val page: Int = 0,
		@field:Json(name="q")
		val q: String = ""
) : Serializable

/*
 * Holds one page of decoded search results: the Law list plus hits, page, pages and status, which
 * default when absent.
 */
package br.com.galtalix.lapp.app.api.vo.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResponse(

		@Json(name="data")
		val data: List<Law>,
		@Json(name="hits")
		val hits: Int = 0,
		@Json(name="page")
		val page: Int = 0,
		@Json(name="pages")
		val pages: Int = 0,
		@Json(name="status")
		val status: String = ""
)

/*
 * Declares the law endpoints as Retrofit calls, each returning an Observable that emits the parsed
 * response. The paths are relative to the base URL of the Retrofit instance that creates this
 * interface, and that builder also decides how errors reach subscribers. The three by-id calls
 * share one path shape and differ only in its last segment.
 */
package br.com.galtalix.lapp.app.api

import br.com.galtalix.lapp.app.api.vo.response.ActResponse
import br.com.galtalix.lapp.app.api.vo.response.LawTypeWrapper
import br.com.galtalix.lapp.app.api.vo.response.LawWrapper
import br.com.galtalix.lapp.app.api.vo.response.RelevantLawWrapper
import br.com.galtalix.lapp.app.api.vo.response.SearchResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The web API of laws.
 */
interface Api {
    /**
     * The body is sent as given, so the caller builds the search content and its media type.
     */
    @POST("leis-institucionais/leis/busca")
    fun doSearch(@Body searchRequest: RequestBody): Observable<SearchResponse>

    @GET("leis-institucionais/leis/recentes")
    fun getAllRecentActs(): Observable<LawWrapper>

    @GET("leis-institucionais/leis/relevantes")
    fun getAllRelevantLaws(): Observable<RelevantLawWrapper>

    /**
     * id is placed into the path segment, which Retrofit URL-encodes by default.
     */
    @GET("leis-institucionais/leis/{id}/compilada")
    fun getCompiledLawByID(@Path("id") id: String): Observable<ActResponse>

    @GET("leis-institucionais/leis/{id}/consolidada")
    fun getConsolidatedLawByID(@Path("id") id: String): Observable<ActResponse>

    @GET("leis-institucionais/leis/{id}/original")
    fun getLawByID(@Path("id") id: String): Observable<ActResponse>

    @GET("leis-institucionais/tipos")
    fun getAllLawTypes(): Observable<LawTypeWrapper>
}

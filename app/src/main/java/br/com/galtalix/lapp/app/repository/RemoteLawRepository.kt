/*
 * Passes each law query straight to the injected Api and returns its RxJava Observable unchanged,
 * so subscribing, threading and error handling are left to callers. There is no caching or mapping
 * here. doSearch is the only method that reshapes its input: it wraps the caller's
 * already-serialized JSON string as an OkHttp request body. The three by-id methods differ only in
 * which Api endpoint they call, and each yields an ActResponse.
 */
package br.com.galtalix.lapp.app.repository

import br.com.galtalix.lapp.app.api.Api
import br.com.galtalix.lapp.app.api.vo.response.ActResponse
import br.com.galtalix.lapp.app.api.vo.response.LawWrapper
import br.com.galtalix.lapp.app.api.vo.response.RelevantLawWrapper
import br.com.galtalix.lapp.app.api.vo.response.SearchResponse
import br.com.galtalix.lapp.util.annotations.OpenForTesting
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

@OpenForTesting
@Singleton
class RemoteLawRepository @Inject constructor(private val apiService: Api){

    /**
     * The string goes out as the body unchanged, so the caller must pass JSON the search endpoint
     * accepts.
     */
    fun doSearch(searchRequest: String) : Observable<SearchResponse> {
        return apiService.doSearch(
            searchRequest.toRequestBody("application/json,application/json".toMediaTypeOrNull()))
    }

    fun getAllRecentActs() : Observable<LawWrapper> {
        return apiService.getAllRecentActs()
            }

    fun getAllRelevantLaws() : Observable<RelevantLawWrapper> {
        return apiService.getAllRelevantLaws()
    }

    fun getCompiledLawByID(id: String) : Observable<ActResponse> {
        return apiService.getCompiledLawByID(id)
            }

    fun getConsolidatedLawByID(id: String) : Observable<ActResponse> {
        return apiService.getConsolidatedLawByID(id)
            }

    fun getLawByID(id: String) : Observable<ActResponse> {
        return apiService.getLawByID(id)
            }
}

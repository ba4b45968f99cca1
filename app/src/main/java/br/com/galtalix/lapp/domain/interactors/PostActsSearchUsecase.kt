/*
 * Sends an act search to the remote repository, and separately reads the law types cached locally
 * as JSON. doSearch and loadTypes do not depend on each other, so callers decide whether and when
 * to read the cache.
 */
package br.com.galtalix.lapp.domain.interactors

import br.com.galtalix.lapp.app.api.vo.response.LawTypeWrapper
import br.com.galtalix.lapp.app.api.vo.response.SearchResponse
import br.com.galtalix.lapp.app.repository.LocalLawTypeRepository
import br.com.galtalix.lapp.app.repository.RemoteLawRepository
import br.com.galtalix.lapp.domain.interactors.mapper.LawMapper
import br.com.galtalix.lapp.util.annotations.OpenForTesting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

@OpenForTesting
@Singleton
class PostActsSearchUsecase @Inject constructor(
    private val repository: RemoteLawRepository,
    private val localRepository: LocalLawTypeRepository,
    private val mapper: LawMapper
){
    /**
     * Same default Moshi adapter for LawTypeWrapper as in the other use cases that read the cached
     * law types.
     */
    private val jsonAdapter: JsonAdapter<LawTypeWrapper> = Moshi.Builder().build().adapter(LawTypeWrapper::class.java)

    fun doSearch(searchRequest: String): Observable<SearchResponse> {
        // The request string is forwarded unchanged and no mapping is applied, so subscribers
        // receive the repository's SearchResponse as is.
        return repository.doSearch(searchRequest)
    }

    /**
     * Parses the stored law types on every call; null when none are stored. Malformed JSON makes Moshi throw rather than
     * return null.
     */
    fun loadTypes(): LawTypeWrapper? = localRepository.get().takeIf { it.isNotEmpty() }?.let { jsonAdapter.fromJson(it) }
}

/*
 * Fetches recent acts remotely and maps them to Law items, combined with the law types cached
 * locally as JSON. execute calls loadTypes inside map, so the cache is read once per emitted
 * response on the thread that delivers it.
 */
package br.com.galtalix.lapp.domain.interactors

import br.com.galtalix.lapp.app.api.vo.response.Law
import br.com.galtalix.lapp.app.api.vo.response.LawTypeWrapper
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
class GetAllRecentActsUsecase @Inject constructor(private val repository: RemoteLawRepository,
                                                  private val localRepository: LocalLawTypeRepository,
                                                  private val mapper: LawMapper) {

    private val jsonAdapter: JsonAdapter<LawTypeWrapper> = Moshi.Builder().build().adapter(LawTypeWrapper::class.java)

    fun execute(): Observable<List<Law>> {
        // The mapper gets null types when nothing is cached. A Moshi parse failure thrown inside
        // map reaches subscribers as an onError of this Observable.
        return repository.getAllRecentActs().map { mapper.map(it.data, loadTypes()?.data) }
    }

    fun loadTypes(): LawTypeWrapper? {
        // An empty stored string counts as nothing cached and yields null without parsing.
        return localRepository.get().takeIf { it.isNotEmpty() }?.let { jsonAdapter.fromJson(it) }
    }

}

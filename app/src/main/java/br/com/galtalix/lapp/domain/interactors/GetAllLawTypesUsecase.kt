/*
 * Fetches all law types remotely and caches them locally as JSON. execute returns the remote
 * stream without storing anything; callers persist a result with save and read it back with load.
 * Both use one Moshi adapter, so what save writes is the format load parses.
 */
package br.com.galtalix.lapp.domain.interactors

import br.com.galtalix.lapp.app.api.vo.response.LawTypeWrapper
import br.com.galtalix.lapp.app.repository.LocalLawTypeRepository
import br.com.galtalix.lapp.app.repository.RemoteLawTypeRepository
import br.com.galtalix.lapp.util.annotations.OpenForTesting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

@OpenForTesting
@Singleton
class GetAllLawTypesUsecase @Inject constructor(private val repository: RemoteLawTypeRepository, private val localRepository: LocalLawTypeRepository) {
    /**
     * Created once per instance and shared by load and save.
     */
    private val jsonAdapter: JsonAdapter<LawTypeWrapper> = Moshi.Builder().build().adapter(LawTypeWrapper::class.java)

    fun execute(): Observable<LawTypeWrapper> = repository.getAllLawTypes()
    /**
     * Returns null when nothing is stored yet or the stored JSON is the literal null. Malformed JSON makes Moshi throw
     * instead.
     */
    fun load() : LawTypeWrapper? = localRepository.get().takeIf { it.isNotEmpty() }?.let { jsonAdapter.fromJson(it) }
    /**
     * Stores the whole wrapper serialised to a JSON string.
     */
    fun save(data: LawTypeWrapper) = localRepository.put(jsonAdapter.toJson(data))
}

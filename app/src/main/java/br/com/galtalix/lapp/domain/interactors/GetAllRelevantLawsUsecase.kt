/*
 * Fetches relevant laws from the remote repository and turns each response's data into a list of
 * RelevantLaw through RelevantLawMapper. Repository errors pass straight through the map.
 */
package br.com.galtalix.lapp.domain.interactors

import br.com.galtalix.lapp.app.api.vo.response.RelevantLaw
import br.com.galtalix.lapp.app.repository.RemoteLawRepository
import br.com.galtalix.lapp.domain.interactors.mapper.RelevantLawMapper
import br.com.galtalix.lapp.util.annotations.OpenForTesting

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

@OpenForTesting
@Singleton
class GetAllRelevantLawsUsecase @Inject constructor(private val repository: RemoteLawRepository,
                                                    private val  mapper: RelevantLawMapper) {

    fun execute(): Observable<List<RelevantLaw>> {
        return repository.getAllRelevantLaws().map { mapper.map(it.data) }
    }

}

/*
 * Singleton use case with three fetches of one act by id from the remote law repository. Each one
 * maps the response to its data field and passes errors and emissions through otherwise unchanged.
 */
package br.com.galtalix.lapp.domain.interactors

import br.com.galtalix.lapp.app.api.vo.response.Act
import br.com.galtalix.lapp.app.repository.RemoteLawRepository
import br.com.galtalix.lapp.util.annotations.OpenForTesting

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

@OpenForTesting
@Singleton
class GetActsUsecase @Inject constructor(private val repository: RemoteLawRepository) {

    fun getCompiledLawByID(id: String): Observable<Act> {
        return repository.getCompiledLawByID(id).map { it.data }
    }

    fun getConsolidatedLawByID(id: String): Observable<Act> {
        return repository.getConsolidatedLawByID(id).map { it.data }
    }

    fun getLawByID(id: String): Observable<Act> {
        return repository.getLawByID(id).map { it.data }
    }

}

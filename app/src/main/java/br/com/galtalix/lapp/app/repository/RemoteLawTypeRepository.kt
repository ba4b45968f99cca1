/*
 * Singleton that forwards the law-types request to Api and returns its Observable untouched;
 * storing the result is LocalLawTypeRepository's job.
 */
package br.com.galtalix.lapp.app.repository

import br.com.galtalix.lapp.app.api.Api
import br.com.galtalix.lapp.app.api.vo.response.LawTypeWrapper
import br.com.galtalix.lapp.util.annotations.OpenForTesting
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@OpenForTesting
@Singleton
class RemoteLawTypeRepository @Inject constructor(private val apiService: Api) {

    fun getAllLawTypes(): Observable<LawTypeWrapper> {
        return apiService.getAllLawTypes()
    }
}

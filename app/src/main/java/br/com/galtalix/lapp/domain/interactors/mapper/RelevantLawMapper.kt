/*
 * Drops relevant laws whose title is null or blank and returns copies of the rest with the same
 * fields, in the original order.
 */
package br.com.galtalix.lapp.domain.interactors.mapper

import br.com.galtalix.lapp.app.api.vo.response.RelevantLaw
import br.com.galtalix.lapp.util.annotations.OpenForTesting
import javax.inject.Inject
import javax.inject.Singleton

@OpenForTesting
@Singleton
class RelevantLawMapper @Inject constructor(){
    fun map(from: List<RelevantLaw>): List<RelevantLaw> {
        // The filter runs before the map, so copies are built only for entries that keep a title;
        // an empty input yields an empty list.
        return from.filter { relevantLaw ->
            relevantLaw.titulo.isNullOrBlank().not()
        }
            .map { relevantLaw ->
                RelevantLaw(
                    leiId = relevantLaw.leiId,
                    linkExterno = relevantLaw.linkExterno,
                    relevanteId = relevantLaw.relevanteId,
                    temConsolidacao = relevantLaw.temConsolidacao ,
                    titulo = relevantLaw.titulo
                )
            }
    }
}

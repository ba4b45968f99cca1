/*
 * Drops laws with a null or blank id and copies the rest with a reformatted date and a type name
 * looked up from the given types.
 */
package br.com.galtalix.lapp.domain.interactors.mapper

import br.com.galtalix.lapp.app.api.vo.response.Law
import br.com.galtalix.lapp.app.api.vo.response.LawType
import br.com.galtalix.lapp.util.annotations.OpenForTesting
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@OpenForTesting
@Singleton
class LawMapper @Inject constructor(){
    fun map(from: List<Law>, typeLists: List<LawType>?): List<Law> {
        return from.filter {
            it.id.isNullOrBlank().not()
        }
            .map {
                // For example "2019-03-07" becomes "07/03/2019"; tipo_nome comes from the first
                // LawType whose id as text equals tipo, else the fixed fallback text, which is
                // also used when typeLists is null.
                Law(
                    ano = it.ano,
                    data = SimpleDateFormat("dd/MM/yyyy").format(
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it.data)
                    ),
                    ementa = it.ementa,
                    id = it.id,
                    numero = it.numero,
                    tem_consolidacao = it.tem_consolidacao ,
                    tipo = it.tipo,
                    tipo_nome = typeLists?.find { lawType -> lawType.id.toString() == it.tipo }?.nome ?: "Tipo não definido"
                )
            }
    }
}

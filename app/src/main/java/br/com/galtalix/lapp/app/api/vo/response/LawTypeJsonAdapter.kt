/*
 * Converts between JSON objects and LawType instances. It reads each key by its index in a name
 * table and passes every decoded value, null included, straight to the constructor. No property
 * has a default, so no mask or reflection is needed.
 */
package br.com.galtalix.lapp.app.api.vo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * {
 *   "id": <integer>,
 *   "letra": <string>,
 *   "nome": <string>,
 *   "nomePlural": <string>
 * }
 * ```
 */
internal class LawTypeJsonAdapter(moshi: Moshi) : JsonAdapter<LawType>() {
    /**
     * The index order must match the branches in fromJson, from 0 for id to 3 for nomePlural.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "letra", "nome",
            "nomePlural")

    /**
     * The boxed Int type lets a JSON null or a missing id yield null rather than zero.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "letra")

    override fun toString(): String = "GeneratedJsonAdapter(LawType)"

    override fun fromJson(reader: JsonReader): LawType {
        var _reader = reader
        var id: Int? = null
        var letra: String? = null
        var nome: String? = null
        var nomePlural: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
                // Unlike in LawJsonAdapter, a JSON null is accepted and stored here, and a
                // repeated key keeps its last value.
                0 -> id = nullableIntAdapter.fromJson(_reader)
                1 -> letra = nullableStringAdapter.fromJson(_reader)
                2 -> nome = nullableStringAdapter.fromJson(_reader)
                3 -> nomePlural = nullableStringAdapter.fromJson(_reader)
            }
        }
        _reader.endObject()
        return LawType(id = id, letra = letra, nome = nome, nomePlural = nomePlural)
    }

    /**
     * A null LawType throws; otherwise the four keys are written in table order.
     */
    override fun toJson(writer: JsonWriter, value: LawType?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("letra")
        nullableStringAdapter.toJson(writer, value.letra)
        writer.name("nome")
        nullableStringAdapter.toJson(writer, value.nome)
        writer.name("nomePlural")
        nullableStringAdapter.toJson(writer, value.nomePlural)
        writer.endObject()
    }
}

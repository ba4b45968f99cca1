/*
 * Reads and writes Act as a JSON object with snake_case keys, using Moshi. fromJson walks the
 * object once, matches each key against options, decodes it with one of five shared delegate
 * adapters and clears that key's bit in an Int mask. It then passes the values and the mask to
 * Act's default-arguments constructor, which is found by reflection once and cached. toJson writes
 * all thirteen keys from the Act properties in the same order. The options order, the when
 * branches, the mask bits and the constructor parameter order must all stay aligned.
 */
package br.com.galtalix.lapp.app.api.vo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActJsonAdapter(moshi: Moshi) : JsonAdapter<Act>() {
    /**
     * Key order sets the indexes that selectName returns: index i maps to when branch i and to
     * mask bit i. A new key must be appended here and wired into all three places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ambito_id", "ano", "cidade",
        "data_original", "data_ultima_atualizacao", "id", "integra", "numero",
        "small_url_fragment", "tem_consolidacao", "tipo", "link_s3", "titulo",
    )

    /**
     * Shared by all five Int properties; the name passed is that of the first property using it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "ambitoId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "dataOriginal"
    )

    /**
     * Used for data_ultima_atualizacao and small_url_fragment, whose values keep whatever shape
     * Moshi's Any adapter yields and may be null.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(
        Any::class.java,
        emptySet(),
        "dataUltimaAtualizacao"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "temConsolidacao"
    )

    /**
     * Shared by tipo and link_s3; unlike stringAdapter it accepts JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "tipo"
    )

    /**
     * Caches the reflective constructor lookup. Concurrent first calls may each look it up, and
     * the last write simply replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<Act>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Act").append(')') }

    override fun fromJson(reader: JsonReader): Act {
        // These starting values only fill parameter slots. For any key absent from the JSON, its
        // mask bit stays set and Act's own default is used instead.
        var ambitoId: Int? = 0
        var ano: Int? = 0
        var cidade: Int? = 0
        var dataOriginal: String? = null
        var dataUltimaAtualizacao: Any? = null
        var id: Int? = 0
        var integra: String? = null
        var numero: Int? = 0
        var smallUrlFragment: Any? = null
        var temConsolidacao: Boolean? = false
        var tipo: String? = null
        var linkS3: String? = null
        var titulo: String? = null
        // All 32 bits set means every property takes its default, and each key read clears its
        // bit. For example, reading only id (bit 5) and titulo (bit 12) leaves 0xffffefdf.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-null property throws instead of falling back to the
                    // default.
                    ambitoId =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "ambitoId",
                            "ambito_id",
                            reader
                        )
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    ano = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ano", "ano", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    cidade = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cidade", "cidade", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    dataOriginal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dataOriginal",
                        "data_original",
                        reader
                    )
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    // A JSON null here still clears the bit, so an explicit null overrides Act's
                    // default while an absent key keeps it.
                    dataUltimaAtualizacao = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    integra = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "integra",
                        "integra",
                        reader
                    )
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    numero = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numero", "numero", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    smallUrlFragment = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    temConsolidacao = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "temConsolidacao",
                        "tem_consolidacao",
                        reader
                    )
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    tipo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    linkS3 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    titulo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "titulo",
                        "titulo",
                        reader
                    )
                    mask = mask and 0xffffefff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits past this object when control returns to
        // the caller.
        reader.endObject()
        // Missing fields fall back to the defaults of Act through its synthetic default-arguments constructor.
        @Suppress("UNCHECKED_CAST")
        val constructorRef = this.constructorRef ?: Act::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java, Any::class.java,
            Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            Any::class.java, Boolean::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // Argument order mirrors Act's constructor: the thirteen values, then the mask, then null
        // for the marker parameter. The mask bit for each absent key tells the constructor to
        // substitute that parameter's default.
        return constructorRef.newInstance(ambitoId, ano, cidade, dataOriginal,
                dataUltimaAtualizacao, id, integra, numero, smallUrlFragment, temConsolidacao,
                tipo, linkS3, titulo, mask, null
        )
    }

    /**
     * Writes every property, including the nullable ones, in the same key order as options. A null
     * Act is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Act?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ambito_id")
        this.intAdapter.toJson(writer, value.ambitoId)
        writer.name("ano")
        this.intAdapter.toJson(writer, value.ano)
        writer.name("cidade")
        this.intAdapter.toJson(writer, value.cidade)
        writer.name("data_original")
        this.stringAdapter.toJson(writer, value.dataOriginal)
        writer.name("data_ultima_atualizacao")
        this.nullableAnyAdapter.toJson(writer, value.dataUltimaAtualizacao)
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("integra")
        this.stringAdapter.toJson(writer, value.integra)
        writer.name("numero")
        this.intAdapter.toJson(writer, value.numero)
        writer.name("small_url_fragment")
        this.nullableAnyAdapter.toJson(writer, value.smallUrlFragment)
        writer.name("tem_consolidacao")
        this.booleanAdapter.toJson(writer, value.temConsolidacao)
        writer.name("tipo")
        this.nullableStringAdapter.toJson(writer, value.tipo)
        writer.name("link_s3")
        this.nullableStringAdapter.toJson(writer, value.link_s3)
        writer.name("titulo")
        this.stringAdapter.toJson(writer, value.titulo)
        writer.endObject()
    }
}

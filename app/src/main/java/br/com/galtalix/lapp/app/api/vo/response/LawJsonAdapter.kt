/*
 * Converts between JSON objects and Law instances. fromJson matches each key against a fixed name
 * table, decodes its value with a shared string or boolean adapter, and records in a bit mask
 * which of the eight properties were seen. It then builds the Law through Kotlin's
 * default-argument constructor, found once by reflection and cached, so properties missing from
 * the JSON keep their declared defaults. toJson writes all eight keys back in a fixed order.
 */
package br.com.galtalix.lapp.app.api.vo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * {
 *   "ano": <string>,
 *   "data": <string>,
 *   "ementa": <string>,
 *   "id": <string>,
 *   "numero": <string>,
 *   "tem_consolidacao": <boolean>,
 *   "tipo": <string>,
 *   "tipo_nome": <string>
 * }
 * ```
 */
internal class LawJsonAdapter(moshi: Moshi) : JsonAdapter<Law>() {
    /**
     * A name's index in this table is its branch number in fromJson's when, from 0 for ano to 7
     * for tipo_nome, so reordering the table without the branches sends values to the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ano", "data", "ementa", "id",
            "numero", "tem_consolidacao", "tipo", "tipo_nome")

    /**
     * One adapter decodes all seven string properties; fromJson rejects a JSON null from it rather
     * than storing it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "ano")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "tem_consolidacao")

    @Volatile
    private var constructorRef: Constructor<Law>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Law)"

    override fun fromJson(reader: JsonReader): Law {
        var _reader = reader
        var ano: String? = null
        var data: String? = null
        var ementa: String? = null
        var id: String? = null
        var numero: String? = null
        var tem_consolidacao: Boolean = false
        var tipo: String? = null
        var tipo_nome: String? = null
        // All 32 bits start set, and each decoded property clears its own bit, from bit 0 for ano
        // to bit 7 for tipo_nome. A bit that is still set tells the constructor to use that
        // property's default. Example: JSON holding only ano and tipo leaves 0xffffffbe.
        var mask0 = -1
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws through Util.unexpectedNull instead of falling
                    // back to the default, and a repeated key overwrites the earlier value.
                    ano = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("ano",
                            "ano", _reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    data = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("data",
                            "data", _reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    ementa = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("ementa",
                            "ementa", _reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    id = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("id", "id",
                            _reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    numero = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("numero",
                            "numero", _reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // The local starts as false, but its value is used only if this branch clears
                    // bit 5; otherwise the constructor applies its own default.
                    tem_consolidacao = booleanAdapter.fromJson(_reader) ?:
                            throw Util.unexpectedNull("tem_consolidacao", "tem_consolidacao", _reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    tipo = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("tipo",
                            "tipo", _reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    tipo_nome = stringAdapter.fromJson(_reader) ?:
                            throw Util.unexpectedNull("tipo_nome", "tipo_nome", _reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        _reader.endObject()
        var localConstructor: Constructor<Law>? = constructorRef
        if (localConstructor == null) {
    	    // The parameter types follow Law's properties in order, then the Int mask and the
    	    // marker type that the default-argument constructor takes.
    	    localConstructor = Law::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
    	    this.constructorRef = localConstructor
        }
        // The trailing null fills the marker slot, and the mask decides for each property whether
        // the passed value or its default is used.
        val _result = localConstructor!!.newInstance(ano, data, ementa, id, numero, tem_consolidacao, tipo, tipo_nome, mask0, null)
        return _result
    }

    /**
     * A null Law throws. Otherwise all eight keys are written, including empty strings, so the
     * output always has the full shape.
     */
    override fun toJson(writer: JsonWriter, value: Law?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ano")
        stringAdapter.toJson(writer, value.ano)
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.name("ementa")
        stringAdapter.toJson(writer, value.ementa)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("numero")
        stringAdapter.toJson(writer, value.numero)
        writer.name("tem_consolidacao")
        booleanAdapter.toJson(writer, value.tem_consolidacao)
        writer.name("tipo")
        stringAdapter.toJson(writer, value.tipo)
        writer.name("tipo_nome")
        stringAdapter.toJson(writer, value.tipo_nome)
        writer.endObject()
    }
}

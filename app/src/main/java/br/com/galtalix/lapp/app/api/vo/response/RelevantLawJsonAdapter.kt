/*
 * Turns JSON objects into RelevantLaw and back. fromJson may see any subset of the five keys. It
 * records in the bitmask mask0 which keys were read, then calls the data class's defaults
 * constructor through reflection. That constructor fills the unread properties with their declared
 * defaults. The constructor is looked up on first use and cached for later calls. toJson writes
 * all five properties unconditionally.
 */
package br.com.galtalix.lapp.app.api.vo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelevantLawJsonAdapter(moshi: Moshi) : JsonAdapter<RelevantLaw>() {

  /**
   * A lookup done on one thread is visible to others. If two threads race, each repeats the lookup
   * and gets an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RelevantLaw>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("lei_id", "link_externo",
      "relevante_id", "tem_consolidacao", "titulo")

  /**
   * The same adapter serves both leiId and relevanteId. The last argument only names the property
   * in error messages.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "leiId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "linkExterno")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "temConsolidacao")

  override fun toString(): String = "GeneratedJsonAdapter(RelevantLaw)"

  override fun fromJson(reader: JsonReader): RelevantLaw {
    reader.beginObject()
    // Each cleared bit marks a property that was read; set bits take the constructor's default.
    var mask0 = -1
    var leiId: Int? = null
    var linkExterno: String? = null
    var relevanteId: Int? = null
    var temConsolidacao: Boolean? = null
    var titulo: String? = null

    while (reader.hasNext()) {
      // Branch numbers follow the order of options, and each branch clears the bit with the same
      // index.
      when (reader.selectName(options)) {
        0 -> {
          leiId = nullableIntAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so null is kept instead of the
          // default. For example, reading only lei_id and titulo leaves mask0 = 0xffffffee.
          // linkExterno, relevanteId and temConsolidacao then get "", 0 and false.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          linkExterno = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          relevanteId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          temConsolidacao = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          titulo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // The lookup targets the defaults constructor. It takes the five property types in declaration
    // order, then an int mask, then a DefaultConstructorMarker.
    val localConstructor: Constructor<RelevantLaw> = this.constructorRef
        ?: RelevantLaw::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The constructor ignores the nulls passed for properties whose mask bit is still set and uses
    // their defaults instead. The trailing null fills the marker slot.
    return localConstructor.newInstance(
        leiId,
        linkExterno,
        relevanteId,
        temConsolidacao,
        titulo,
        mask0,
        null
        )
  }

  override fun toJson(writer: JsonWriter, value: RelevantLaw?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    
    // All five keys are always written in a fixed order. So a RelevantLaw read from JSON that
    // lacked some keys is written back with their defaults filled in.
    writer.beginObject()
    writer.name("lei_id")
    nullableIntAdapter.toJson(writer, value.leiId)
    writer.name("link_externo")
    nullableStringAdapter.toJson(writer, value.linkExterno)
    writer.name("relevante_id")
    nullableIntAdapter.toJson(writer, value.relevanteId)
    writer.name("tem_consolidacao")
    nullableBooleanAdapter.toJson(writer, value.temConsolidacao)
    writer.name("titulo")
    nullableStringAdapter.toJson(writer, value.titulo)
    writer.endObject()
  }
}

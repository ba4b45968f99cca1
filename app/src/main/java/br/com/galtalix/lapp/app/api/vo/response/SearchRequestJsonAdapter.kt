/*
 * Converts SearchRequest to and from JSON with Moshi. While reading, it records in a bit mask
 * which of the eight properties appeared. It then calls the data class's synthetic defaults
 * constructor, so absent keys get the class's declared defaults rather than the locals' initial
 * values. The constructor is looked up by reflection and cached for later calls. Writing emits all
 * eight names in declaration order and passes nullable values to the nullable adapters.
 */
package br.com.galtalix.lapp.app.api.vo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SearchRequest>() {
  /**
   * Cached reflective handle to the defaults constructor. It is volatile so that a handle stored
   * by one thread is visible to others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SearchRequest>? = null

  /**
   * selectName indexes 0 to 7 follow this order and match both the when branches and the mask bits
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("limit", "status_consolidacao",
      "page", "q", "data_inicial", "data_final", "tipo", "fieldsearch")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "limit")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, 
      emptySet(), "status_consolidacao")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "q")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "data_inicial")

  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "tipo")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "fieldsearch")

  override fun toString(): String = "GeneratedJsonAdapter(SearchRequest)"

  override fun fromJson(reader: JsonReader): SearchRequest {
    // These are placeholders only: when limit or page is absent, its mask bit stays set and the
    // constructor substitutes the declared default.
    var limit: Int = 0
    var page: Int = 0
    // Each property read clears its bit; the set bits tell the constructor which defaults to use.
    var mask0 = -1
    var status_consolidacao: Int? = null
    var q: String? = null
    var data_inicial: String? = null
    var data_final: String? = null
    var tipo: List<Int>? = null
    var fieldsearch: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
              reader)
          // Clears bit 0. For example, input containing only "q" leaves mask0 = -1 and 0xfffffff7,
          // with every bit set except bit 3, so the constructor keeps q and defaults the other
          // seven properties.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit JSON null is accepted and still clears the bit, so the result holds null
          // instead of the default 0. The same holds for the other nullable properties.
          status_consolidacao = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          q = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("q", "q", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          data_inicial = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          data_final = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          tipo = nullableListOfIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          fieldsearch = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameter list is the eight property types, then an int mask, then the
    // default-constructor marker, matching the arguments passed to newInstance below.
    val localConstructor: Constructor<SearchRequest> = this.constructorRef
        ?: SearchRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        Int::class.javaObjectType, Int::class.javaPrimitiveType, String::class.java,
        String::class.java, String::class.java, List::class.java, List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        limit,
        status_consolidacao,
        page,
        q,
        data_inicial,
        data_final,
        tipo,
        fieldsearch,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("limit")
    intAdapter.toJson(writer, value.limit)
    writer.name("status_consolidacao")
    nullableIntAdapter.toJson(writer, value.status_consolidacao)
    writer.name("page")
    intAdapter.toJson(writer, value.page)
    writer.name("q")
    stringAdapter.toJson(writer, value.q)
    writer.name("data_inicial")
    nullableStringAdapter.toJson(writer, value.data_inicial)
    writer.name("data_final")
    nullableStringAdapter.toJson(writer, value.data_final)
    writer.name("tipo")
    nullableListOfIntAdapter.toJson(writer, value.tipo)
    writer.name("fieldsearch")
    nullableListOfStringAdapter.toJson(writer, value.fieldsearch)
    writer.endObject()
  }
}

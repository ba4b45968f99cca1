/*
 * Converts SearchResponse to and from JSON with Moshi. fromJson matches each key against options
 * by index, decodes its value with the matching type adapter, and clears that field's bit in
 * mask0. It then calls the mask-taking SearchResponse constructor, which is found once by
 * reflection and kept in constructorRef, so any field that never appeared gets its Kotlin default.
 * toJson writes all five fields in a fixed order.
 */
package br.com.galtalix.lapp.app.api.vo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class SearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponse>() {
  /**
   * The index order here must match the when cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "hits", "page",
      "pages", "status")

  private val listOfLawAdapter: JsonAdapter<List<Law>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Law::class.java), emptySet(), "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "hits")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Concurrent first calls may each look the constructor up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<SearchResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "SearchResponse" + ")"

  override fun fromJson(reader: JsonReader): SearchResponse {
    var data: List<Law>? = null
    var hits: Int? = 0
    var page: Int? = 0
    var pages: Int? = 0
    var status: String? = null
    // A set bit n makes the constructor use the default for parameter n. Bit 0 (data) is never
    // cleared, because data has no default. Example: if only data and page are present, mask0 =
    // 0xfffffffb, so hits, pages and status become 0, 0 and "".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for any known key throws instead of falling back to the default.
        0 -> {
          // data
          data = listOfLawAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data",
              reader)
        }
        1 -> {
          // hits
          hits = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hits", "hits", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // page
          page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // pages
          pages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pages", "pages", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // status
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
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
    @Suppress("UNCHECKED_CAST")
    val localConstructor = constructorRef ?: SearchResponse::class.java.getDeclaredConstructor(
        List::class.java,
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // A missing data key throws here; the other placeholder values are replaced wherever their
    // mask bits are still set.
    return localConstructor.newInstance(
        data ?: throw Util.missingProperty("data", "data", reader),
        hits,
        page,
        pages,
        status,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Defaults are written too, so the output always holds all five keys.
    writer.beginObject()
    writer.name("data")
    listOfLawAdapter.toJson(writer, value.data)
    writer.name("hits")
    intAdapter.toJson(writer, value.hits)
    writer.name("page")
    intAdapter.toJson(writer, value.page)
    writer.name("pages")
    intAdapter.toJson(writer, value.pages)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}

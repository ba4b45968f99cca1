/*
 * Converts SimpleSearchRequest to and from JSON with Moshi. fromJson reads limit, page and q,
 * clearing a bit of mask0 for each key it sees. It then builds the object through the cached
 * mask-taking constructor, so absent keys get their defaults. toJson always writes all three keys.
 */
package br.com.galtalix.lapp.app.api.vo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class SimpleSearchRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SimpleSearchRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("limit", "page", "q")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "limit")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "q")

  /**
   * Filled on the first reflective lookup and reused by later fromJson calls.
   */
  @Volatile
  private var constructorRef: Constructor<SimpleSearchRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "SimpleSearchRequest" + ")"

  override fun fromJson(reader: JsonReader): SimpleSearchRequest {
    var limit: Int? = 0
    var page: Int? = 0
    var q: String? = null
    // Bit 0 is limit, bit 1 is page and bit 2 is q; a set bit makes the constructor use that
    // parameter's default. Every parameter has a default, so {} yields (0, 0, ""). Example:
    // {"q":"x"} leaves mask0 = 0xfffffffb, so limit and page default to 0.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a known key throws instead of using the default.
        0 -> {
          // limit
          limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // page
          page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // q
          q = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("q", "q", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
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
    val localConstructor = constructorRef ?: SimpleSearchRequest::class.java.getDeclaredConstructor(
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // q may still be null here when the key was absent; its set bit makes the constructor
    // substitute "".
    return localConstructor.newInstance(
        limit,
        page,
        q,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: SimpleSearchRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("limit")
    intAdapter.toJson(writer, value.limit)
    writer.name("page")
    intAdapter.toJson(writer, value.page)
    writer.name("q")
    stringAdapter.toJson(writer, value.q)
    writer.endObject()
  }
}

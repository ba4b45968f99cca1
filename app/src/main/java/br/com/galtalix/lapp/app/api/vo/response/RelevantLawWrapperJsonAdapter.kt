/*
 * Converts RelevantLawWrapper to and from JSON with Moshi. It hands the "data" list and the
 * "status" string to adapters that it fetches once from the Moshi instance when it is built.
 * Reading walks the object key by key and keeps the last value seen for each known key. It builds
 * the wrapper only after the closing brace, so both keys must be present and non-null.
 */
package br.com.galtalix.lapp.app.api.vo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RelevantLawWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<RelevantLawWrapper>() {
  /**
   * selectName returns 0 for "data" and 1 for "status" because of this order, and the when
   * branches in fromJson depend on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "status")

  private val listOfRelevantLawAdapter: JsonAdapter<List<RelevantLaw>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RelevantLaw::class.java), emptySet(),
      "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  override fun toString(): String = "GeneratedJsonAdapter(RelevantLawWrapper)"

  override fun fromJson(reader: JsonReader): RelevantLawWrapper {
    var data: List<RelevantLaw>? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = listOfRelevantLawAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data",
            "data", reader)
        1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the input leaves its local null, which raises a missing-property error
    // here instead of building a wrapper.
    return RelevantLawWrapper(
        data = data ?: throw Util.missingProperty("data", "data", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RelevantLawWrapper?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfRelevantLawAdapter.toJson(writer, value.data)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}

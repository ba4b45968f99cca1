/*
 * Converts LawTypeWrapper to and from a JSON object. The two value adapters come from the Moshi
 * instance once, at construction, and are reused on every call. fromJson matches each key against
 * a fixed options table and fills local variables. It builds the wrapper only after the object is
 * closed. toJson writes the same two keys back in a fixed order.
 */
package br.com.galtalix.lapp.app.api.vo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LawTypeWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<LawTypeWrapper>() {

  /**
   * The index of each name here is the branch number in fromJson: "data" is 0 and "status" is 1,
   * so the two must be reordered together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "status")

  private val listOfLawTypeAdapter: JsonAdapter<List<LawType>> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
          LawType::class.java), emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "status")

  override fun toString(): String = "GeneratedJsonAdapter(LawTypeWrapper)"

  override fun fromJson(reader: JsonReader): LawTypeWrapper {
    reader.beginObject()
    var `data`: List<LawType>? = null
    var status: String? = null

    while (reader.hasNext()) {
      // Any key not in options yields -1, so extra fields in the payload are skipped. A repeated
      // known key overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once, while a missing key fails only after endObject.
        0 -> `data` = listOfLawTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data",
            "data", reader)
        1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A missing key throws here, after the whole object was consumed; for example, {"status":"ok"}
    // fails on "data".
    return LawTypeWrapper(
        `data` = `data` ?: throw Util.missingProperty("data", "data", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: LawTypeWrapper?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    
    // Keys are always emitted as "data" then "status", whatever order the input had.
    writer.beginObject()
    writer.name("data")
    listOfLawTypeAdapter.toJson(writer, value.`data`)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}

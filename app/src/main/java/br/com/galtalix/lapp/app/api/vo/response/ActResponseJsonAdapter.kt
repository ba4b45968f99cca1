/*
 * Reads and writes ActResponse, delegating the nested data object to the Act adapter that Moshi
 * supplies. fromJson reads data and status into locals and clears one mask bit per key seen. It
 * then builds the result through the cached default-arguments constructor, so absent keys take
 * ActResponse's defaults. toJson writes both keys back.
 */
package br.com.galtalix.lapp.app.api.vo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ActResponse>() {
    /**
     * Index 0 is data and index 1 is status, matching the when branches and mask bits 0 and 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "status")

    private val actAdapter: JsonAdapter<Act> = moshi.adapter(Act::class.java,
        emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<ActResponse>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ActResponse").append(')') }

    override fun fromJson(reader: JsonReader): ActResponse {
        var data: Act? = null
        var status: String? = null
        // For example, a body with only status clears bit 1, giving 0xfffffffd, so data falls back
        // to an empty Act().
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for data or status throws; only a missing key uses the
                    // default.
                    data = actAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data",
                        reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                        reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields fall back to the defaults of ActResponse through its synthetic default-arguments constructor.
        @Suppress("UNCHECKED_CAST")
        val constructorRef = this.constructorRef ?: ActResponse::class.java.getDeclaredConstructor(
            Act::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The trailing null fills the marker slot.
        return constructorRef.newInstance(data, status, mask, null)
    }

    /**
     * A null ActResponse is rejected; both keys are always written, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: ActResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.actAdapter.toJson(writer, value.data)
        writer.name("status")
        this.stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}

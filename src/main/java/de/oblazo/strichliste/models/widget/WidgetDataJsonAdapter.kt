/*
 * Reads and writes WidgetData as a JSON object with the keys listId, counterId, widgetId and
 * color, using adapters fetched once from Moshi. fromJson tracks the keys it sees in a four-bit
 * mask and uses the plain constructor only when all four appeared. Otherwise it calls WidgetData's
 * default-argument constructor through reflection, so missing keys take the class defaults. toJson
 * writes all four keys in the same order, and only the cached constructor persists between calls.
 */
package de.oblazo.strichliste.models.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WidgetDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WidgetData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("listId",
        "counterId",
        "widgetId",
        "color")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "listId")

    /**
     * The boxed Int type lets widgetId read and write JSON null, whereas color uses the primitive
     * adapter below and rejects null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "widgetId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "color")

    @Volatile
    private var constructorRef: Constructor<WidgetData>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("WidgetData").append(')')
    }

    override fun fromJson(reader: JsonReader): WidgetData {
        var listId: String? = null
        var counterId: String? = null
        var widgetId: Int? = null
        // The 0 is a placeholder that is passed only while bit 0x08 stays set, and in that case
        // the default color replaces it.
        var color: Int? = 0
        // Bits 0x01 to 0x08 track listId, counterId, widgetId and color in turn; each bit is
        // cleared when its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are ignored together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    listId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listId",
                        "listId", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    counterId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "counterId", "counterId", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // A JSON null is kept as null and still marks widgetId as present.
                    widgetId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    color = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color",
                        "color", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // Example: {"listId":"a","counterId":"b"} leaves the mask at 0xfffffffc, so the bits for
        // widgetId and color stay set and the reflective branch applies their defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            return WidgetData(
                listId = listId!!,
                counterId = counterId!!,
                widgetId = widgetId,
                color = color!!
            )
        } else {
            // The signature is the four properties, the int mask and the marker; the lookup is
            // cached in constructorRef after first use.
            val localConstructor: Constructor<WidgetData> = this.constructorRef ?:
                    WidgetData::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it}
            return localConstructor.newInstance(
                listId,
                counterId,
                widgetId,
                color,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WidgetData?) {
        if (value == null) {
            // Null input throws; wrapping the adapter with nullSafe() allows it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        } else {
            writer.beginObject()
            writer.name("listId")
            stringAdapter.toJson(writer, value.listId)
            writer.name("counterId")
            stringAdapter.toJson(writer, value.counterId)
            writer.name("widgetId")
            nullableIntAdapter.toJson(writer, value.widgetId)
            writer.name("color")
            intAdapter.toJson(writer, value.color)
            writer.endObject()
        }
    }
}

/*
 * Converts ListModel to and from a JSON object with eight keys, handing each value to an adapter
 * obtained from the Moshi instance at construction. Reading walks the object once and records in a
 * bitmask which of the eight keys appeared. If every key appeared, it calls the full constructor.
 * If any key is missing, it calls the reflective default-argument constructor, so the class's
 * declared defaults fill the gaps. Writing emits all eight keys in a fixed order, and the cached
 * constructor is the only state kept between calls.
 */
package de.oblazo.strichliste.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListModel>() {
    /**
     * Key order here fixes the indexes selectName returns, so index 0 is "_id" and 7 is
     * "sharedListId"; reordering must be matched in the when branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id",
        "listName",
        "listType",
        "counters",
        "created",
        "reset",
        "order",
        "sharedListId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val listTypesAdapter: JsonAdapter<ListTypes> =
        moshi.adapter(ListTypes::class.java, emptySet(), "type")

    /**
     * Built from a parameterized type so that list elements are read and written through the
     * Counter adapter.
     */
    private val mutableListOfCounterAdapter: JsonAdapter<MutableList<Counter>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Counter::class.java),
            emptySet(), "counters")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "created")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "order")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "sharedListId")

    @Volatile
    private var constructorRef: Constructor<ListModel>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ListModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ListModel {
        var id: String? = null
        var name: String? = null
        var type: ListTypes? = null
        var counters: MutableList<Counter>? = null
        // These zero placeholders reach the constructor only while their mask bit is still set,
        // and the default-argument constructor then replaces them with ListModel's defaults.
        var created: Long? = 0L
        var reset: Long? = 0L
        var order: Int? = 0
        var sharedListId: String? = null
        // All bits start set, and each key read clears one bit, so a low bit that is still set
        // means that property was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their value rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null property throws instead of falling back
                    // to a default.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
                        reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "listName", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    type = listTypesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "listType", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    counters = mutableListOfCounterAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("counters", "counters", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    created = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
                        "created", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    reset = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reset",
                        "reset", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order",
                        "order", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    // Null is accepted here and still clears bit 0x80, so an explicit null
                    // overrides any default.
                    sharedListId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
            }
        }
        reader.endObject()
        // Equal only when all eight low bits are cleared, meaning every key appeared; for example,
        // JSON without "order" leaves 0xffffff40 and takes the reflective path.
        if (mask0 == 0xffffff00.toInt()) {
            return ListModel(
                id = id!!,
                name = name!!,
                type = type!!,
                counters = counters!!,
                created = created!!,
                reset = reset!!,
                order = order!!,
                sharedListId = sharedListId
            )
        } else {
            // The parameter list mirrors Kotlin's default-argument constructor: the eight
            // properties, then the Int mask whose set bits select defaults, then a marker.
            val localConstructor: Constructor<ListModel> = this.constructorRef ?:
                    ListModel::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, ListTypes::class.java, List::class.java, Long::class.java,
                        Long::class.java, Int::class.java, String::class.java, Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it}
            // The final null fills the marker parameter.
            return localConstructor.newInstance(
                id,
                name,
                type,
                counters,
                created,
                reset,
                order,
                sharedListId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ListModel?) {
        // Null values are refused, so callers wanting null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        } else {
            // Every key is written in the same order as options, whatever the values.
            writer.beginObject()
            writer.name("_id")
            stringAdapter.toJson(writer, value.id)
            writer.name("listName")
            stringAdapter.toJson(writer, value.name)
            writer.name("listType")
            listTypesAdapter.toJson(writer, value.type)
            writer.name("counters")
            mutableListOfCounterAdapter.toJson(writer, value.counters)
            writer.name("created")
            longAdapter.toJson(writer, value.created)
            writer.name("reset")
            longAdapter.toJson(writer, value.reset)
            writer.name("order")
            intAdapter.toJson(writer, value.order)
            writer.name("sharedListId")
            nullableStringAdapter.toJson(writer, value.sharedListId)
            writer.endObject()
        }
    }
}

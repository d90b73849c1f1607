/*
 * Reads and writes a Counter as a JSON object with twelve named keys through Moshi. fromJson
 * matches each key against the options table and decodes it with one of the shared type adapters.
 * It records which properties were present in a bitmask. When all twelve are present it calls the
 * primary constructor directly. Otherwise it calls Counter's defaults-filling constructor through
 * reflection and caches that constructor. toJson writes the same twelve keys in the same order.
 */
package de.oblazo.strichliste.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class CounterJsonAdapter(moshi: Moshi) : JsonAdapter<Counter>() {


    /**
     * The position of each name here is the index selectName returns, so the when branches 0 to 11
     * in fromJson must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "teamName", "score",

            "color", "bg_color", "icon", "shownAsNotification",
            "count_step", "count_goal", "order", "created", "reset")
    /**
     * One adapter per value type is shared across keys: strings serve id, teamName and icon, ints
     * serve color, bg_color and order, and longs serve created and reset.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "value")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "color")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "shownAsNotification")
    /**
     * Only count_goal is decoded through this nullable view; every other result is checked with ?:
     * and rejected when null.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet(), "countGoal")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "created")

    /**
     * Produces "GeneratedJsonAdapter(Counter)".
     */
    override fun toString(): String = StringBuilder("GeneratedJsonAdapter(").let {

        it.append("Counter").append(')').toString()
    }

    /**
     * Looked up once, on the first read that lacks a key. Concurrent first reads may each look it
     * up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Counter>? = null
    override fun fromJson(reader: JsonReader): Counter {

        var id: String? = null
        var name: String? = null
        var value: BigDecimal? = null
        // The zero and false starting values are only placeholders, because the mask tells the
        // constructor which arguments to replace.
        var color= 0
        var backgroundColor = 0
        var icon: String? = null
        var shownAsNotification = false
        var step: BigDecimal? = null
        var goal: BigDecimal? = null
        var order = 0
        var created = 0L
        var reset = 0L

        return with(reader) {
            // A cleared bit marks a property read from JSON; when all are cleared no defaults are needed
            var mask = -1
            beginObject()
            while (hasNext()) {

                // Returns the matching index in options, or -1 for a key not listed there.
                when (selectName(options)) {
                    -1 -> {
                        // Discards both the key and its value, so unknown keys are ignored rather
                        // than failing the read.
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        // A JSON null for a non-null property throws the JsonDataException built
                        // by Util.unexpectedNull, which names both the property and the JSON key.
                        id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                        mask = mask and (0x00000001.inv())
                    }
                    1 -> {
                        name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "teamName", reader)
                        mask = mask and (0x00000002.inv())
                    }
                    2 -> {
                        value = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "score", reader)
                        mask = mask and (0x00000004.inv())
                    }
                    3 -> {
                        color = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
                        mask = mask and (0x00000008.inv())
                    }
                    4 -> {
                        backgroundColor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor", "bg_color", reader)
                        mask = mask and (0x00000010.inv())
                    }
                    5 -> {
                        icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                        mask = mask and (0x00000020.inv())
                    }
                    6 -> {
                        shownAsNotification = booleanAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("shownAsNotification", "shownAsNotification", reader)
                        mask = mask and (0x00000040.inv())
                    }
                    7 -> {
                        step = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countStep", "count_step", reader)
                        mask = mask and (0x00000080.inv())
                    }
                    8 -> {
                        // A null goal is accepted, and its bit is still cleared, so an explicit
                        // null is kept instead of being replaced by a default.
                        goal = nullableBigDecimalAdapter.fromJson(reader)
                        mask = mask and (0x00000100.inv())
                    }
                    9 -> {
                        order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                        mask = mask and (0x00000200.inv())
                    }
                    10 -> {
                        created = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created", "created", reader)
                        mask = mask and (0x00000400.inv())
                    }
                    11 -> {
                        reset = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reset", "reset", reader)

                        // If a key repeats, the later value overwrites the earlier one and the bit
                        // simply stays cleared.
                        mask = mask and (0x00000800.inv())
                    }

                }
            }
            endObject()
            // -0x1000 is 0xFFFFF000, with the low twelve bits clear, meaning every key was read.
            // If only "reset" is missing, bit 0x800 stays set, the mask is -0x800, and the else
            // branch runs.
            if (mask == -0x1000) {
                // Every local asserted with !! was assigned here, because its bit is clear and its
                // branch throws on null.
                Counter(id = id!!, title = name!!, value = value!!, color = color,
                        backgroundColor = backgroundColor, icon = icon!!, shownAsNotification = shownAsNotification,
                        countStep = step!!,
                        countGoal = goal, order = order, created = created,
                        reset = reset)
            } else {
                (this@CounterJsonAdapter.constructorRef ?: Counter::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, BigDecimal::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                        Boolean::class.javaPrimitiveType, BigDecimal::class.java, BigDecimal::class.java,
                        Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The lookup lists the twelve property types, then an Int for the mask and the
                    // marker type. Kotlin's synthetic constructor uses the declared default for
                    // each argument whose mask bit is set, and the trailing null fills the marker
                    // slot.
                    this@CounterJsonAdapter.constructorRef = it
                }).newInstance(id, name, value,
                        color, backgroundColor,
                        icon, shownAsNotification, step, goal, order, created, reset, mask, null)
            }
        }
    }

    /**
     * Rejects a null Counter outright, and each value is written through the same adapter that
     * reads it back.
     */
    override fun toJson(writer: JsonWriter, value_: Counter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("teamName")
        stringAdapter.toJson(writer, value_.title)
        writer.name("score")
        bigDecimalAdapter.toJson(writer, value_.value)
        writer.name("color")
        intAdapter.toJson(writer, value_.color)
        writer.name("bg_color")
        intAdapter.toJson(writer, value_.backgroundColor)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("shownAsNotification")
        booleanAdapter.toJson(writer, value_.shownAsNotification)
        writer.name("count_step")
        bigDecimalAdapter.toJson(writer, value_.countStep)
        writer.name("count_goal")
        // The only value that may be null, and it is passed through the nullable adapter.
        nullableBigDecimalAdapter.toJson(writer, value_.countGoal)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("created")
        longAdapter.toJson(writer, value_.created)
        writer.name("reset")
        longAdapter.toJson(writer, value_.reset)
        writer.endObject()
    }
}

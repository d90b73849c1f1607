/*
 * Converts ListModelFirestore to and from a JSON object with the six keys id, title, type,
 * created, reset and counters. Writing emits the keys in that fixed order through three delegate
 * adapters taken from the Moshi instance at construction. Reading accepts the keys in any order,
 * matches them by their index in options, and skips unknown keys. All six fields are required and
 * non-null: an explicit null fails at its key, and an absent key fails once the object is closed.
 */
package de.oblazo.strichliste.data.firestore

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ListModelFirestoreJsonAdapter is a JSON adapter for the ListModelFirestore class which converts
 * between ListModelFirestore and JSON.
 */
class ListModelFirestoreJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListModelFirestore>() {
    /**
     * The position of each name here is the case number in fromJson's when, so reordering or
     * inserting a name must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "type",
        "created",
        "reset",
        "counters",
    )

    /**
     * One String adapter serves both id and title.
     */
    private val stringAdapter = moshi.adapter<String>(
        /* type = */ String::class.java,
        /* annotationTypes = */ emptySet(),
        /* fieldName = */ "id"
    )

    /**
     * One adapter for the primitive long type serves type, created and reset.
     */
    private val longAdapter = moshi.adapter<Long>(
        /* type = */ Long::class.javaPrimitiveType!!,
        /* annotationTypes = */ emptySet(),
        /* fieldName = */ "type"
    )

    /**
     * The parameterized List type lets Moshi resolve the element adapter for CounterFirestore from
     * the same instance.
     */
    private val listOfCounterFirestoreAdapter = moshi.adapter<List<CounterFirestore>>(
        /* type = */ Types.newParameterizedType(
            List::class.java,
            CounterFirestore::class.java
        ),
        /* annotationTypes = */ emptySet(),
        /* fieldName = */ "counters"
    )

    /**
     * A null value is rejected here instead of writing JSON null, so callers that need nullable
     * output must use the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: ListModelFirestore?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        longAdapter.toJson(writer, value.type)
        writer.name("created")
        longAdapter.toJson(writer, value.created)
        writer.name("reset")
        longAdapter.toJson(writer, value.reset)
        writer.name("counters")
        listOfCounterFirestoreAdapter.toJson(writer, value.counters)
        writer.endObject()

    }

    @Suppress("ConstPropertyName")
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ListModelFirestore"})"
    }

    /**
     * Each local starts as null so that its presence can be checked after the loop; a key that
     * appears twice keeps its later value.
     */
    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): ListModelFirestore? {
        var id: String? = null
        var title: String? = null
        var type: Long? = null
        var created: Long? = null
        var reset: Long? = null
        var counters: List<CounterFirestore>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other name, which the
            // -1 branch then skips together with its value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                2 -> type = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                3 -> created = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("created", "created", reader)

                4 -> reset = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reset", "reset", reader)

                5 -> counters = listOfCounterFirestoreAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("counters", "counters", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are detected only at this point, and the arguments are checked in order. For
        // example, {"id":"a"} reaches this call and throws missingProperty for title first.
        return ListModelFirestore(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created = created ?: throw Util.missingProperty("created", "created", reader),
            reset = reset ?: throw Util.missingProperty("reset", "reset", reader),
            counters = counters ?: throw Util.missingProperty("counters", "counters", reader),
        )
    }
}

/*
 * Converts CounterFirestore to and from a JSON object with Moshi. fromJson walks the object's
 * names and matches each one against a fixed option table by index. It stores each value in a
 * nullable local and builds the instance only after the object ends, so the order of fields in the
 * input does not matter. Every field except countGoal is required and must not be null. toJson
 * writes all eleven fields in one fixed order.
 */
package de.oblazo.strichliste.data.firestore

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CounterFirestoreJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CounterFirestore>() {
  /**
   * The position of each name is the index selectName returns, so the when branches in fromJson
   * must follow this exact order, and a new field needs changes in both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "value", "color",
      "backgroundColor", "icon", "countStep", "countGoal", "order", "created", "reset")

  /**
   * Adapters are shared by value type: stringAdapter serves id, title and icon; intAdapter serves
   * color, backgroundColor and order; longAdapter serves created and reset.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "value")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "color")

  /**
   * javaObjectType asks for the boxed Double adapter, which accepts null, unlike doubleAdapter's
   * primitive one.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "countGoal")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "created")

  /**
   * 38 is the capacity hint: GeneratedJsonAdapter( is 21 characters, CounterFirestore is 16 and
   * the closing parenthesis is 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CounterFirestore").append(')')
  }

  override fun fromJson(reader: JsonReader): CounterFirestore {
    // Locals start null, so a null after the loop means the name never appeared.
    var id: String? = null
    var title: String? = null
    var value: Double? = null
    var color: Int? = null
    var backgroundColor: Int? = null
    var icon: String? = null
    var countStep: Double? = null
    var countGoal: Double? = null
    var order: Int? = null
    var created: Long? = null
    var reset: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = stringAdapter.fromJson(reader)
            // An explicit JSON null for a required field fails here with unexpectedNull; a name
            // that is absent fails later with missingProperty.
            if (id == null) {
                throw Util.unexpectedNull("id", "id", reader)
            }
        }
        1 -> {
            title = stringAdapter.fromJson(reader)
            if (title == null) {
                throw Util.unexpectedNull("title", "title", reader)
            }
        }
        2 -> {
            value = doubleAdapter.fromJson(reader)
            if (value == null) {
                // Errors for this field report value__ as the property name and value as the JSON
                // name.
                throw Util.unexpectedNull("value__", "value", reader)
            }
        }
        3 -> {
            color = intAdapter.fromJson(reader)
            if (color == null) {
                throw Util.unexpectedNull("color", "color", reader)
            }
        }
        4 -> {
            backgroundColor = intAdapter.fromJson(reader)
            if (backgroundColor == null) {
                throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
            }
        }
        5 -> {
            icon = stringAdapter.fromJson(reader)
            if (icon == null) {
                throw Util.unexpectedNull("icon", "icon", reader)
            }
        }
        6 -> {
            countStep = doubleAdapter.fromJson(reader)
            if (countStep == null) {
                throw Util.unexpectedNull("countStep", "countStep", reader)
            }
        }
        // countGoal has no null check, so a JSON null and an absent name both leave it null.
        7 -> countGoal = nullableDoubleAdapter.fromJson(reader)
        8 -> {
            order = intAdapter.fromJson(reader)
            if (order == null) {
                throw Util.unexpectedNull("order", "order", reader)
            }
        }
        9 -> {
            created = longAdapter.fromJson(reader)
            if (created == null) {
                throw Util.unexpectedNull("created", "created", reader)
            }
        }
        10 -> {
            reset = longAdapter.fromJson(reader)
            if (reset == null) {
                throw Util.unexpectedNull("reset", "reset", reader)
            }
        }
        -1 -> {
          // Names outside the option table give index -1; the name and its value are skipped, so
          // extra keys are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required local still null here was never present. For example, input without reset
    // throws missingProperty naming reset.
    return CounterFirestore(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader),
        color = color ?: throw Util.missingProperty("color", "color", reader),
        backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor", "backgroundColor", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        countStep = countStep ?: throw Util.missingProperty("countStep", "countStep", reader),
        countGoal = countGoal,
        order = order ?: throw Util.missingProperty("order", "order", reader),
        created = created ?: throw Util.missingProperty("created", "created", reader),
        reset = reset ?: throw Util.missingProperty("reset", "reset", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CounterFirestore?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("value")
    doubleAdapter.toJson(writer, value_.value)
    writer.name("color")
    intAdapter.toJson(writer, value_.color)
    writer.name("backgroundColor")
    intAdapter.toJson(writer, value_.backgroundColor)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("countStep")
    doubleAdapter.toJson(writer, value_.countStep)
    writer.name("countGoal")
    // The nullable adapter passes a null goal on to the writer as null.
    nullableDoubleAdapter.toJson(writer, value_.countGoal)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.name("created")
    longAdapter.toJson(writer, value_.created)
    writer.name("reset")
    longAdapter.toJson(writer, value_.reset)
    writer.endObject()
  }
}

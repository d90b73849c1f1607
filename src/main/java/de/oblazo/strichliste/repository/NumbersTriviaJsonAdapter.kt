/*
 * Converts NumbersTrivia to and from a JSON object with the keys text, number, found and type.
 * Reading matches each key against an options table and hands the value to a per-type Moshi
 * adapter. The object is built only after endObject. Writing emits the four keys in a fixed order.
 */
package de.oblazo.strichliste.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NumbersTriviaJsonAdapter(moshi: Moshi) : JsonAdapter<NumbersTrivia>() {
   /**
    * selectName returns a key's position in this list, so the order must match the when branches 0
    * to 3 in fromJson.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("text", "number", "found",
       "type")

   private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
       emptySet(), "text")

   private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
       emptySet(), "number")

   private val booleanAdapter: JsonAdapter<Boolean> =
       moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "found")

   override fun fromJson(reader: JsonReader): NumbersTrivia {
      // These are nullable so that a key that never appeared can be told apart from one that was
      // read.
      var text: String? = null
      var number: Int? = null
      var found: Boolean? = null
      var type: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
         // If a key appears twice, the later value overwrites the earlier one.
         when (reader.selectName(options)) {
            // An explicit JSON null throws unexpectedNull here, while a missing key is reported by
            // missingProperty after the loop.
            0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                reader)
            1 -> number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
                reader)
            2 -> found = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("found", "found",
                reader)
            3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                reader)
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               // Unknown keys are skipped with their whole value, so extra fields such as nested
               // objects are ignored.
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // For example, {"number":7,"found":false,"type":"x"} throws missingProperty for text.
      return NumbersTrivia(
          text = text ?: throw Util.missingProperty("text", "text", reader),
          number = number ?: throw Util.missingProperty("number", "number", reader),
          found = found ?: throw Util.missingProperty("found", "found", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader)
      )
   }

   override fun toJson(writer: JsonWriter, value_: NumbersTrivia?) {
      // Null is rejected here; nulls can only be written through an adapter wrapped with
      // nullSafe().
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("text")
      stringAdapter.toJson(writer, value_.text)
      writer.name("number")
      intAdapter.toJson(writer, value_.number)
      writer.name("found")
      booleanAdapter.toJson(writer, value_.found)
      writer.name("type")
      stringAdapter.toJson(writer, value_.type)
      writer.endObject()
   }

   /**
    * Produces "GeneratedJsonAdapter(NumbersTrivia)".
    */
   override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("NumbersTrivia").append(')') }
}

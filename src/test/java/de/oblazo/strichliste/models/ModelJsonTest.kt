/*
 * Checks the Moshi adapters of the app's models, built with the same BigDecimalAdapter the app's
 * Moshi uses. It covers the JSON names of lists and counters, defaults for missing fields, widget
 * data, shared-list records and the numbers API answer. It also checks that stored type ids map
 * back to ListTypes. Round trips compare either the JSON text or the objects themselves, so a
 * field that is lost or renamed on either side fails.
 */
package de.oblazo.strichliste.models

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import de.oblazo.strichliste.data.BigDecimalAdapter
import de.oblazo.strichliste.data.firestore.CounterFirestore
import de.oblazo.strichliste.data.firestore.ListModelFirestore
import de.oblazo.strichliste.models.widget.WidgetData
import de.oblazo.strichliste.repository.NumbersTrivia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

/** Each model family goes through its generated adapter under the JSON names stored and sent. */
class ModelJsonTest {
    // As app.di.MoshiModule builds it
    private val moshi = Moshi.Builder().add(BigDecimalAdapter).build()

    @Test
    fun listWithCountersRoundTripsUnderTheStoredNames() {
        // A value of 2.50 checks that the scale survives, since the adapter writes it as the
        // string "2.50".
        val counter = Counter(title = "Beer", value = BigDecimal("2.50"), countStep = BigDecimal("0.5"), order = 3)
        val list = ListModel(name = "Party", type = ListTypes.TALLY, counters = mutableListOf(counter), sharedListId = "K3Y")
        val adapter = moshi.adapter(ListModel::class.java)
        val json = adapter.toJson(list)
        // Each piece is one field under its stored name, with decimals as JSON strings; bg_color
        // is only checked for presence.
        for (part in listOf("\"_id\":\"${list.id}\"", "\"listName\":\"Party\"", "\"listType\":\"TALLY\"",
                "\"teamName\":\"Beer\"", "\"score\":\"2.50\"", "\"count_step\":\"0.5\"", "\"bg_color\":")) {
            assertTrue(json, json.contains(part))
        }
        val back = adapter.fromJson(json)!!
        // Writing the read-back list again must give the very same string, so every field survived
        // the trip.
        assertEquals(json, adapter.toJson(back))
        assertEquals(BigDecimal("2.50"), back.counters[0].value)
        assertNull(back.counters[0].countGoal)
    }

    @Test
    fun counterFromPartialJsonTakesTheDefaults() {
        // Only title, score and goal are given; every other field takes its constructor default.
        val counter = moshi.adapter(Counter::class.java).fromJson("""{"teamName":"Tea","score":"4","count_goal":"10"}""")!!
        assertEquals("Tea", counter.title)
        assertEquals(BigDecimal("10"), counter.countGoal)
        assertEquals("gmf_tally", counter.icon)
        assertEquals(BigDecimal.ONE, counter.countStep)
        // A fresh 36-character id is made when the JSON carries none.
        assertEquals(36, counter.id.length)
    }

    @Test
    fun widgetDataRoundTrips() {
        val adapter = moshi.adapter(WidgetData::class.java)
        val data = WidgetData("list", "counter", 7, 0x112233)
        assertEquals(data, adapter.fromJson(adapter.toJson(data)))
        // Fields missing from the JSON fall back to defaults: the third to null and the colour to
        // that of the no-argument WidgetData.
        assertEquals(WidgetData("l", "c", null, WidgetData().color), adapter.fromJson("""{"listId":"l","counterId":"c"}"""))
    }

    @Test
    fun sharedListRoundTripsAndNeedsItsFields() {
        val shared = ListModelFirestore("id1", "Shared", 2L, 10L, -1L, listOf(
            CounterFirestore("c1", "Beer", 1.5, 1, 2, "gmf_tally", 0.5, null, 0, 10L, -1L)))
        val adapter = moshi.adapter(ListModelFirestore::class.java)
        val json = adapter.toJson(shared)
        assertTrue(json, json.contains("\"title\":\"Shared\"") && json.contains("\"countStep\":0.5"))
        assertEquals(shared, adapter.fromJson(json))
        // A record without a title must be refused, with the error naming the missing field.
        try {
            adapter.fromJson("""{"id":"x","type":1,"created":0,"reset":0,"counters":[]}""")
            throw AssertionError("a list without a title was read")
        } catch (expected: JsonDataException) {
            assertTrue(expected.message!!.contains("title"))
        }
    }

    @Test
    fun numbersTriviaReadsTheApiAnswer() {
        val adapter = moshi.adapter(NumbersTrivia::class.java)
        val trivia = adapter.fromJson("""{"text":"42 is the answer.","number":42,"found":true,"type":"trivia"}""")
        assertEquals(NumbersTrivia("42 is the answer.", 42, true, "trivia"), trivia)
        assertEquals(trivia, adapter.fromJson(adapter.toJson(trivia)))
    }

    @Test
    fun storedTypeIdsMapBackToTheirTypes() {
        assertEquals(ListTypes.values().toList(), ListTypes.values().map { getTypeById(it.id) })
        // Id 0 matches no entry's id, yet it must map to CLICKER.
        assertEquals(ListTypes.CLICKER, getTypeById(0))
    }
}

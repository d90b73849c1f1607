/*
 * Mutable counter model whose JSON keys partly differ from its property names; for example, title
 * is stored as "teamName" and value as "score". The defaults give a new counter a random UUID, a
 * value of zero and a count step of one. Equality and hashing depend on id alone, and the text
 * form is just the title.
 */
package de.oblazo.strichliste.models

import android.graphics.Color

import androidx.core.graphics.toColorInt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigDecimal
import java.util.UUID

@JsonClass(generateAdapter = true)
data class Counter(
    @Json(name = "id") var id: String = UUID.randomUUID().toString(),
    @Json(name = "teamName") var title: String = "",
    @Json(name = "score") var value: BigDecimal = BigDecimal(0),
    @Json(name = "color") var color: Int = defaultCounterColorLight,
    @Json(name = "bg_color") var backgroundColor: Int = defaultBackgroundColorLight,
    @Json(name = "icon") var icon: String = "gmf_tally",
    @Json(name = "shownAsNotification") var shownAsNotification: Boolean = false,
    @Json(name = "count_step") var countStep: BigDecimal = BigDecimal(1),
    @Json(name = "count_goal") var countGoal: BigDecimal? = null,
    var order: Int = -1,
    val created: Long = System.currentTimeMillis(),
    var reset: Long = -1,
) {
    companion object {
        /**
         * Default colours are packed ARGB ints, parsed from hex strings once when the companion
         * object is initialised.
         */
        val defaultCounterColorLight = "#212121".toColorInt()
        val defaultCounterColorDark = "#EEEEEE".toColorInt()
        const val defaultBackgroundColorLight = Color.WHITE
        val defaultBackgroundColorDark = "#212121".toColorInt()
    }

    /**
     * Two counters with the same id are equal even when their title, value or colours differ, so
     * sets and maps hold one entry per id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Counter

        if (id != other.id) return false

        return true
    }

    /**
     * Hashing only id keeps this consistent with equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return title
    }
}

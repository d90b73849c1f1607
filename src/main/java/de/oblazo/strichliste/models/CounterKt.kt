/*
 * Kotlin extension functions that convert Counter to and from its stored forms and resolve its
 * colors against the theme. mapToCounter builds a Counter from a map of loosely typed values.
 * mapToEntity and mapToFirestoreEntity go the other way. The color helpers treat stored default
 * values as placeholders and replace them with whatever default fits the current dark-mode
 * setting.
 */
@file:JvmName("CounterKt")

package de.oblazo.strichliste.models

import app.entities.CounterEntity
import app.preferences.Preferences
import app.util.getDefaultBackgroundColor
import app.util.getDefaultCounterColor
import de.oblazo.strichliste.data.firestore.CounterFirestore
import java.math.BigDecimal

/**
 * Compares this [Counter] instance with another [Counter]
 * @param[other] An other [Counter] instance
 */
fun Counter.deepEquals(other: Counter): Boolean {
    // Ten fields are compared; created and reset are left out, so two counters that differ only in
    // those fields count as equal.
    return this.id == other.id &&
            this.title == other.title &&
            this.value == other.value &&
            this.color == other.color &&
            this.backgroundColor == other.backgroundColor &&
            this.icon == other.icon &&
            this.shownAsNotification == other.shownAsNotification &&
            this.countStep == other.countStep &&
            this.countGoal == other.countGoal &&
            this.order == other.order
}

/**
 * A stored dark-mode default or -1 is treated as "no choice made" and replaced by the default for
 * the current theme; any other value is returned unchanged.
 */
fun Counter.getBgColorOrDefault(prefs: Preferences): Int {
    return if (this.backgroundColor == Counter.defaultBackgroundColorDark ||
        this.backgroundColor == -1
    ) {
        getDefaultBackgroundColor(prefs.isDarkMode)
    } else {
        this.backgroundColor
    }
}

/**
 * Either stored default maps to the current theme's default, so a counter saved with the dark
 * default shows the light default when dark mode is off.
 */
fun Counter.getColorOrDefault(prefs: Preferences): Int {
    return if (this.color == Counter.defaultCounterColorDark ||
        this.color == Counter.defaultCounterColorLight
    ) {
        getDefaultCounterColor(prefs.isDarkMode)
    } else {
        this.color
    }
}

fun Counter.isDefaultColor(): Boolean {
    return this.color == Counter.defaultCounterColorLight ||
            this.color == Counter.defaultCounterColorDark
}

fun Map<String, Any>.mapToCounter(): Counter {
    // Doubles are read through their shortest decimal form, so 0.1 stays 0.1.
    val value = when (this["value"]) {
        is Double -> (this["value"] as Double).toBigDecimal()
        else -> BigDecimal(this["value"] as Long)
    }
    // The value must be a Double or a Long. Any other type, or a missing key, makes the cast
    // throw.
    val countStep = when (this["countStep"]) {
        is Double -> (this["countStep"] as Double).toBigDecimal()
        else -> BigDecimal(this["countStep"] as Long)
    }
    // Unlike value and countStep, a missing or differently typed countGoal gives null instead of
    // throwing.
    val countGoal = when (this["countGoal"]) {
        is Double -> (this["countGoal"] as Double).toBigDecimal()
        is Long -> BigDecimal(this["countGoal"] as Long)
        else -> null
    }

    // shownAsNotification is always false and reset is always -1L here. Colors stored as Long are
    // narrowed with toInt, which keeps the low 32 bits, so 4294901760 (0xFFFF0000) becomes -65536.
    return Counter(
        this["id"] as String,
        this["title"] as String,
        value,
        (this["color"] as Long).toInt(),
        (this["backgroundColor"] as Long).toInt(),
        this["icon"] as String,
        false,
        countStep,
        countGoal,
        (this["order"] as Long).toInt(),
        this["created"] as Long,
        -1L
    )
}

fun Counter.mapToEntity(listId: String): CounterEntity {
    return CounterEntity(
        this.id,
        this.title,
        this.value,
        this.color,
        this.backgroundColor,
        this.icon,
        this.shownAsNotification,
        this.countStep,
        this.countGoal,
        this.order,
        this.created,
        this.reset,
        listId
    )
}

/**
 * Numbers become Double, so BigDecimal precision beyond a double is lost. shownAsNotification is
 * not carried over.
 */
fun Counter.mapToFirestoreEntity(): CounterFirestore {
    return CounterFirestore(
        this.id,
        this.title,
        this.value.toDouble(),
        this.color,
        this.backgroundColor,
        this.icon,
        this.countStep.toDouble(),
        this.countGoal?.toDouble(),
        this.order,
        this.created,
        this.reset
    )
}

/*
 * Flat record of one counter: id, title, numeric values, two colors, icon, order and two Long
 * fields; Moshi maps it to JSON, and it is Serializable.
 */
package de.oblazo.strichliste.data.firestore

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CounterFirestore(
    val id: String,
    val title: String,
    val value: Double,
    val color: Int,
    val backgroundColor: Int,
    val icon: String,
    val countStep: Double,
    val countGoal: Double?,
    val order: Int,
    val created: Long,
    val reset: Long
) : Serializable

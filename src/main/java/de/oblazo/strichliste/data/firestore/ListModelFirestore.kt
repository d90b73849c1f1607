/*
 * Immutable list record holding an id, a title, three Long fields and its counters, which can be
 * written as JSON through Moshi and through Java serialization.
 */
package de.oblazo.strichliste.data.firestore

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ListModelFirestore(
    val id: String,
    val title: String,
    val type: Long,
    val created: Long,
    val reset: Long,
    val counters: List<CounterFirestore>
) : Serializable

/*
 * A Moshi-serialized list of counters whose identity is its id alone, with defaults that give each
 * new list a fresh UUID and creation time.
 */
package de.oblazo.strichliste.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class ListModel(
        @Json(name = "_id")
        val id: String = UUID.randomUUID().toString(),
        @Json(name = "listName")
        var name: String = "List",
        @Json(name = "listType")
        var type: ListTypes = ListTypes.COUNTER,
        @Json(name = "counters")
        val counters: MutableList<Counter> = mutableListOf(),
        val created: Long = System.currentTimeMillis(),
        var reset: Long = -1L,
        var order: Int = -1,
        var sharedListId: String? = null
) : Comparable<ListModel> {
    /**
     * Only the id decides equality, and hashCode uses the same id, so a copy with a changed name
     * or counters still equals the original.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return when {
            other == null || ListModel::class.java != other::class.java -> false
            else -> {
                val list = other as ListModel
                this.id == list.id
            }
        }
    }

    override fun hashCode(): Int {
        return this.id.hashCode()
    }

    override fun toString(): String {
        return this.name
    }

    /**
     * Orders lists by name with case-sensitive String.compareTo. Two lists with the same name
     * compare as 0 even when their ids differ.
     */
    override fun compareTo(other: ListModel): Int {
        return this.name.compareTo(other.name)
    }
}

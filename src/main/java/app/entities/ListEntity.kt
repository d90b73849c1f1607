package app.entities

import java.util.UUID

/**
 * A row of the `list_models` table; [typeId] is the id of its row in `list_types`. The defaults
 * are those of [de.oblazo.strichliste.models.ListModel].
 */
data class ListEntity(
    val id: String = UUID.randomUUID().toString(),
    var name: String,
    val created: Long = System.currentTimeMillis(),
    var reset: Long = -1L,
    val sharedListId: String? = null,
    val order: Int = -1,
    val typeId: Long,
)

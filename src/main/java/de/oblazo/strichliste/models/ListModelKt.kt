/*
 * Extension functions translate ListModel into the database entity and the Firestore form, and
 * build ListModel from a Firestore map or a ListModelFirestore, resolving list type ids through
 * getTypeById.
 */
package de.oblazo.strichliste.models

import app.entities.ListEntity
import de.oblazo.strichliste.data.firestore.ListModelFirestore

/**
 * The type arrives as listTypeId rather than being read from type, and counters are not carried
 * over.
 */
fun ListModel.mapToEntity(listTypeId: Long): ListEntity =
    ListEntity(
        id = id,
        name = name,
        created = created,
        reset = reset,
        sharedListId = sharedListId,
        order = order,
        typeId = listTypeId
    )


/**
 * Drops order and sharedListId, and converts the counters one by one.
 */
fun ListModel.mapToFirestoreEntity(): ListModelFirestore =
    ListModelFirestore(
        id = id,
        title = name,
        type = type.id,
        created = created,
        reset = reset,
        counters = counters.map { it.mapToFirestoreEntity() }.toList()
    )

/**
 * The casts throw if a key is missing or holds another type, e.g. a type stored as an Int fails
 * the Long cast; reset is always -1 here.
 */
fun Map<String, Any?>.mapToListModel(sharedListId: String, order: Int): ListModel =
    ListModel (
        counters = (this["counters"] as List<Map<String, Any>>).map { it.mapToCounter() }.toMutableList(),
        id = this["id"] as String,
        name = this["title"] as String,
        type = getTypeById(this["type"] as Long),
        created = this["created"] as Long,
        reset = -1L,
        order = order,
        sharedListId = sharedListId
    )

/**
 * A list pushed as [ListModelFirestore], with the [counters] already mapped by the receiver.
 */
fun mapToListModel(list: ListModelFirestore, sharedListId: String, counters: MutableList<Counter>, order: Int): ListModel =
    ListModel(list.id, list.title, getTypeById(list.type), counters, list.created, list.reset, order, sharedListId)

/*
 * Mixes suspend calls for the shared-id lookup and for counter deletion with plain calls for
 * updates and adds, so callers must run the suspend ones in a coroutine. The lookup's result is
 * nullable and must be checked.
 */
package app.repository

import app.model.ListModelWithTypeAndCounters
import de.oblazo.strichliste.models.Counter
import de.oblazo.strichliste.models.ListModel

/**
 * What [FirestoreListSync] changes in the local lists when a shared list changes in Firestore.
 */
interface ListRepository {
    suspend fun getListBySharedId(sharedListId: String): ListModelWithTypeAndCounters?

    fun updateList(listModel: ListModel, typeId: Long)

    fun addCounter(listId: String, counter: Counter)

    suspend fun deleteCounter(counterId: String, listId: String)

    fun updateCounters(listId: String, counters: List<Counter>)
}

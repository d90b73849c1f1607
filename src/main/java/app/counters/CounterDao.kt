package app.counters

import app.entities.Counter2

/** Room DAO of the `counters` table (impl [CounterDao2]). */
interface CounterDao {
    suspend fun insertAll(counters: List<Counter2>)

    suspend fun update(counter: Counter2)

    suspend fun updateAll(counters: List<Counter2>)

    suspend fun findById(id: String): Counter2?

    suspend fun insertInTransaction(counter: Counter2)

    suspend fun deleteById(id: String)

    suspend fun countByListModel(fkListModel: String): Int

    suspend fun findByListModel(fkListModel: String): List<Counter2>

    /** Updates the counter where it is stored, else inserts it; the impl runs this in a transaction. */
    suspend fun insert(counter: Counter2) {
        if (findById(counter.id) != null) update(counter) else insertInTransaction(counter)
    }

    /** Deletes counter [fid] of list [listModelId]; its timestamps go with it (ON DELETE CASCADE). */
    suspend fun observeByKeysFlow(fid: String, listModelId: String) {
        deleteById(fid)
    }

    // The names the repository calls these by
    suspend fun insertCounters(counters: List<Counter2>) = insertAll(counters)

    suspend fun upsertCounter(counter: Counter2) = insert(counter)

    suspend fun insertCounter(counter: Counter2) = insertInTransaction(counter)

    suspend fun updateCounter(counter: Counter2) = update(counter)

    suspend fun replaceAllCounters(counters: List<Counter2>) = updateAll(counters)

    suspend fun findCountersByList(listId: String) = findByListModel(listId)

    suspend fun countCounters(listId: String) = countByListModel(listId)

    suspend fun updateListId(counterId: String, listId: String) = observeByKeysFlow(counterId, listId)
}

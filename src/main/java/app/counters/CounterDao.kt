/*
 * Declares the suspend reads and writes on the counters table that CounterDaoImpl implements. It
 * adds two default bodies built from them: upsert from findById, update and insert, and
 * deleteCounter from deleteById.
 */
package app.counters

import app.entities.CounterEntity

/** Room DAO of the `counters` table (impl [CounterDaoImpl]). */
interface CounterDao {
    suspend fun insertAll(counters: List<CounterEntity>)

    suspend fun update(counter: CounterEntity)

    suspend fun updateAll(counters: List<CounterEntity>)

    /**
     * Returns null when no counter has the id; upsert relies on that.
     */
    suspend fun findById(id: String): CounterEntity?

    suspend fun insert(counter: CounterEntity)

    suspend fun deleteById(id: String)

    suspend fun countByListModel(fkListModel: String): Int

    suspend fun findByListModel(fkListModel: String): List<CounterEntity>

    /** Updates the counter where it is stored, else inserts it; the impl runs this in a transaction. */
    suspend fun upsert(counter: CounterEntity) {
        // Example: an id already stored takes update; an unknown id takes insert.
        if (findById(counter.id) != null) update(counter) else insert(counter)
    }

    /** Deletes counter [counterId] of list [listId]; its timestamps go with it (ON DELETE CASCADE). */
    suspend fun deleteCounter(counterId: String, listId: String) {
        deleteById(counterId)
    }
}

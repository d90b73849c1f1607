package app.counters

import app.entities.CounterEntity

/** Room DAO of the `counters` table (impl [CounterDaoImpl]). */
interface CounterDao {
    suspend fun insertAll(counters: List<CounterEntity>)

    suspend fun update(counter: CounterEntity)

    suspend fun updateAll(counters: List<CounterEntity>)

    suspend fun findById(id: String): CounterEntity?

    suspend fun insertInTransaction(counter: CounterEntity)

    suspend fun deleteById(id: String)

    suspend fun countByListModel(fkListModel: String): Int

    suspend fun findByListModel(fkListModel: String): List<CounterEntity>

    /** Updates the counter where it is stored, else inserts it; the impl runs this in a transaction. */
    suspend fun insert(counter: CounterEntity) {
        if (findById(counter.id) != null) update(counter) else insertInTransaction(counter)
    }

    /** Deletes counter [fid] of list [listModelId]; its timestamps go with it (ON DELETE CASCADE). */
    suspend fun observeByKeysFlow(fid: String, listModelId: String) {
        deleteById(fid)
    }

    // The names the repository calls these by
    suspend fun insertCounters(counters: List<CounterEntity>) = insertAll(counters)

    suspend fun upsertCounter(counter: CounterEntity) = insert(counter)

    suspend fun insertCounter(counter: CounterEntity) = insertInTransaction(counter)

    suspend fun updateCounter(counter: CounterEntity) = update(counter)

    suspend fun replaceAllCounters(counters: List<CounterEntity>) = updateAll(counters)

    suspend fun findCountersByList(listId: String) = findByListModel(listId)

    suspend fun countCounters(listId: String) = countByListModel(listId)

    suspend fun updateListId(counterId: String, listId: String) = observeByKeysFlow(counterId, listId)
}

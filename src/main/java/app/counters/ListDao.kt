/*
 * Declares the suspend reads and writes on list rows, plus a LiveData of the lists with their
 * types and counters. The two default methods are built from the other calls. findByKey tries the
 * id lookup first and falls back to the shared key only when that returns null. upsertModel reads
 * by id to choose between update and insert.
 */
package app.counters

import androidx.lifecycle.LiveData
import app.entities.ListEntity
import app.model.ListModelWithTypeAndCounters

/** Room DAO of the `list_models` table, read with each list's type and counters (impl [ListDaoImpl]). */
interface ListDao {
    suspend fun insertModel(model: ListEntity)

    suspend fun insertModels(models: List<ListEntity>)

    suspend fun updateModel(model: ListEntity)

    suspend fun updateModels(models: List<ListEntity>)

    suspend fun deleteById(id: String)

    suspend fun getById(id: String): ListEntity?

    suspend fun updateOrder(id: String, order: Int)

    suspend fun updateResetTime(id: String, tsReset: Long)

    suspend fun findBySharedKey(sharedKey: String): ListModelWithTypeAndCounters?

    suspend fun getAll(): List<ListEntity>

    suspend fun getAllOrdered(): List<ListModelWithTypeAndCounters>

    suspend fun getWithCountersById(id: String): ListModelWithTypeAndCounters?

    suspend fun getSharedKeys(): List<String>

    suspend fun countModels(): Int

    fun observeAll(): LiveData<List<ListModelWithTypeAndCounters>>

    /** The list with this id, else the one shared under this key; the impl runs this in a transaction. */
    suspend fun findByKey(key: String): ListModelWithTypeAndCounters? = getWithCountersById(key) ?: findBySharedKey(key)

    /** Updates the list where it is stored, else inserts it. */
    suspend fun upsertModel(entity: ListEntity) {
        // A null from getById, as for an id never stored, selects insertModel. Any stored row
        // selects updateModel with the whole entity.
        if (getById(entity.id) != null) updateModel(entity) else insertModel(entity)
    }
}

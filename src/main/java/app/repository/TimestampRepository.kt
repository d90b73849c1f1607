/*
 * A thin wrapper over TimestampDao whose methods all suspend, so they must run in a coroutine;
 * entries and counter ids are passed straight through.
 */
package app.repository

import app.counters.TimestampDao
import app.model.CountEntry
import java.math.BigDecimal

/**
 * The counts of each counter: one [CountEntry] per tap, with the amount and the time.
 */
class TimestampRepository(private val timestampDao: TimestampDao) {

    suspend fun addAmount(amount: BigDecimal, counterId: String) {
        // The stored time is when addAmount runs, not when the caller saw the tap, and every new
        // entry is given id 0.
        timestampDao.insert(CountEntry(0, amount, System.currentTimeMillis(), counterId))
    }

    suspend fun saveTimestamps(timestamps: List<CountEntry>) {
        timestampDao.insertAll(timestamps)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun findTimestamps(counterIds: List<String>): List<CountEntry> =
        timestampDao.findByCounterIds(counterIds) as List<CountEntry>

    suspend fun removeTimestamps(counterIds: List<String>) {
        timestampDao.deleteByCounterIds(counterIds)
    }

    suspend fun removeTimestamp(counterId: String) = removeTimestamps(listOf(counterId))
}

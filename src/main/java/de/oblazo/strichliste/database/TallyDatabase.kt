/*
 * Abstract Room database that exposes the list, counter and timestamp DAOs, with Room supplying
 * the concrete implementation.
 */
package de.oblazo.strichliste.database

import androidx.room.RoomDatabase

import app.counters.CounterDao
import app.counters.ListDao
import app.counters.TimestampDao

abstract class TallyDatabase : RoomDatabase() {
    abstract val listDao: ListDao
    abstract val counterDao: CounterDao
    abstract val entryDao: TimestampDao
}

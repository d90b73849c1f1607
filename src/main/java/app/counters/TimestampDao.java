/*
 * Declares the count-entry operations keyed by counter ids. Each method takes a Continuation and
 * returns its result as Object.
 */
package app.counters;

import app.model.CountEntry;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface TimestampDao {
    Object deleteByCounterIds(List ids, Continuation continuation);

    Object findByCounterIds(List ids, Continuation continuation);

    Object insert(CountEntry entry, Continuation continuation);

    Object insertAll(List entries, Continuation continuation);
}

/*
 * Checks that CounterOrderComparator sorts counters by order, and that a stable sort keeps
 * counters with equal order in their input order.
 */
package de.oblazo.strichliste

import de.oblazo.strichliste.models.Counter
import org.junit.Assert.assertEquals
import org.junit.Test

class CounterOrderComparatorTest {
    @Test
    fun eachComparatorSortsByOrderAndKeepsTiesInPlace() {
        val counters = listOf(Counter(title = "c", order = 2), Counter(title = "a", order = 0),
            Counter(title = "b1", order = 1), Counter(title = "b2", order = 1))
        // The loop lets more comparators be checked against the same expectation.
        for (comparator in listOf(CounterOrderComparator())) {
            assertEquals(listOf("a", "b1", "b2", "c"), counters.sortedWith(comparator).map { it.title })
        }
    }
}
